/*
 * Reads a ServiceOperation from a JSON object holding a Name string and a MetricReferences array.
 * Each array element is parsed by deserializeMetricReferenceDocument on the same deserializer and
 * kept in arrival order. Members other than these two are skipped, and correctErrors runs on the
 * builder before build.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.MetricReference
import aws.sdk.kotlin.services.applicationsignals.model.ServiceOperation
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceOperationDocument(deserializer: Deserializer): ServiceOperation {
    val builder = ServiceOperation.Builder()
    val METRICREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MetricReferences"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METRICREFERENCES_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A null element inside MetricReferences throws DeserializationException and
                // abandons the whole operation rather than being dropped. An empty array gives an
                // empty list, and if the key is absent, metricReferences is never assigned.
                METRICREFERENCES_DESCRIPTOR.index -> builder.metricReferences = deserializer.deserializeList(METRICREFERENCES_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricReference>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'MetricReferences'.") }
                        col0.add(deserializeMetricReferenceDocument(deserializer))
                    }
                    col0
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
