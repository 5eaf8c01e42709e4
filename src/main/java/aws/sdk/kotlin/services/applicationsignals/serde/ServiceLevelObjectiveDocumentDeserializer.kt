/*
 * Reads a ServiceLevelObjective from a JSON object, dispatching each member by descriptor index
 * into a builder. Scalar members are read in place. Goal, the two indicator configs and each
 * burn-rate entry are handed to their own document deserializers, which read from the same
 * deserializer and so continue from the current position in the stream. Unknown members are
 * skipped, the loop ends when no field remains, and correctErrors runs on the builder before
 * build.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.BurnRateConfiguration
import aws.sdk.kotlin.services.applicationsignals.model.EvaluationType
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelObjective
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeServiceLevelObjectiveDocument(deserializer: Deserializer): ServiceLevelObjective {
    val builder = ServiceLevelObjective.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTime"))
    val EVALUATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EvaluationType"))
    val GOAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Goal"))
    val BURNRATECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BurnRateConfigurations"))
    val AUTOINVESTIGATIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoInvestigationEnabled"))
    val SLICONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SliConfig"))
    val REQUESTBASEDSLICONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RequestBasedSliConfig"))
    // findNextFieldIndex returns the index of the descriptor whose JSON name matched, and the when
    // branches compare against these same descriptor objects.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(EVALUATIONTYPE_DESCRIPTOR)
        field(GOAL_DESCRIPTOR)
        field(BURNRATECONFIGURATIONS_DESCRIPTOR)
        field(AUTOINVESTIGATIONENABLED_DESCRIPTOR)
        field(SLICONFIG_DESCRIPTOR)
        field(REQUESTBASEDSLICONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // Timestamps travel as epoch seconds.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = Instant.fromEpochSeconds(deserializeLong())
                EVALUATIONTYPE_DESCRIPTOR.index -> builder.evaluationType = EvaluationType.fromValue(deserializeString())
                GOAL_DESCRIPTOR.index -> builder.goal = deserializeGoalDocument(deserializer)
                // BurnRateConfigurations is read as a list. Each element is parsed by
                // deserializeBurnRateConfigurationDocument and appended in order. An empty array
                // yields an empty list, and a JSON null element aborts the whole read with
                // DeserializationException instead of being added.
                BURNRATECONFIGURATIONS_DESCRIPTOR.index -> builder.burnRateConfigurations = deserializer.deserializeList(BURNRATECONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<BurnRateConfiguration>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'BurnRateConfigurations'.") }
                        col0.add(deserializeBurnRateConfigurationDocument(deserializer))
                    }
                    col0
                }
                AUTOINVESTIGATIONENABLED_DESCRIPTOR.index -> builder.autoInvestigationEnabled = deserializeBoolean()
                // SliConfig and RequestBasedSliConfig are read independently. If both appear, both
                // are set on the builder, and if neither appears, neither property is assigned.
                SLICONFIG_DESCRIPTOR.index -> builder.sliConfig = deserializeServiceLevelIndicatorConfigDocument(deserializer)
                REQUESTBASEDSLICONFIG_DESCRIPTOR.index -> builder.requestBasedSliConfig = deserializeRequestBasedServiceLevelIndicatorConfigDocument(deserializer)
                // findNextFieldIndex returns null once the object has no more members, which is
                // the loop's normal exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
