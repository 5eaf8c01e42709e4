/*
 * Reads a Goal object from JSON. Interval is handed to deserializeIntervalDocument, which returns
 * one of the Interval variants, and AttainmentGoal and WarningThreshold are read as doubles. Other
 * members are skipped, and build() runs without a correctErrors() step.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.Goal
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGoalDocument(deserializer: Deserializer): Goal {
    val builder = Goal.Builder()
    val INTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Interval"))
    val ATTAINMENTGOAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("AttainmentGoal"))
    val WARNINGTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("WarningThreshold"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INTERVAL_DESCRIPTOR)
        field(ATTAINMENTGOAL_DESCRIPTOR)
        field(WARNINGTHRESHOLD_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole Interval object from the same deserializer,
                // so the loop resumes at the next Goal member. An Interval naming no known variant
                // becomes Interval.SdkUnknown.
                INTERVAL_DESCRIPTOR.index -> builder.interval = deserializeIntervalDocument(deserializer)
                ATTAINMENTGOAL_DESCRIPTOR.index -> builder.attainmentGoal = deserializeDouble()
                WARNINGTHRESHOLD_DESCRIPTOR.index -> builder.warningThreshold = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
