/*
 * Reads a ServiceLevelObjectiveSummary from a JSON object into a builder, one member at a time in
 * whatever order they arrive. Strings are copied directly, CreatedTime is read as a whole number
 * of epoch seconds and enums go through fromValue. DependencyConfig is delegated to its own
 * document deserializer on the same stream, and KeyAttributes is rebuilt as a string map. Members
 * without a descriptor are skipped, and correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.EvaluationType
import aws.sdk.kotlin.services.applicationsignals.model.MetricSourceType
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelObjectiveSummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeServiceLevelObjectiveSummaryDocument(deserializer: Deserializer): ServiceLevelObjectiveSummary {
    val builder = ServiceLevelObjectiveSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTime"))
    val DEPENDENCYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DependencyConfig"))
    val EVALUATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EvaluationType"))
    val KEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("KeyAttributes"))
    val METRICSOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MetricSourceType"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(DEPENDENCYCONFIG_DESCRIPTOR)
        field(EVALUATIONTYPE_DESCRIPTOR)
        field(KEYATTRIBUTES_DESCRIPTOR)
        field(METRICSOURCETYPE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OPERATIONNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The number is read as a Long and turned into an Instant, so a value such as
                // 1766300000 becomes that many seconds after the Unix epoch.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = Instant.fromEpochSeconds(deserializeLong())
                DEPENDENCYCONFIG_DESCRIPTOR.index -> builder.dependencyConfig = deserializeDependencyConfigDocument(deserializer)
                EVALUATIONTYPE_DESCRIPTOR.index -> builder.evaluationType = EvaluationType.fromValue(deserializeString())
                // KeyAttributes entries are read key first, then value. A JSON null value throws
                // DeserializationException and an empty object gives an empty map. A key that
                // repeats keeps the value read last, since the map assignment overwrites the
                // earlier one.
                KEYATTRIBUTES_DESCRIPTOR.index -> builder.keyAttributes = deserializer.deserializeMap(KEYATTRIBUTES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'KeyAttributes'.") }
                        map0[k0] = deserializeString()
                    }
                    map0
                }
                METRICSOURCETYPE_DESCRIPTOR.index -> builder.metricSourceType = MetricSourceType.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OPERATIONNAME_DESCRIPTOR.index -> builder.operationName = deserializeString()
                // The null index ends the loop once the object has no members left. Any other
                // unmatched index skips that member's value so the next key can be read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
