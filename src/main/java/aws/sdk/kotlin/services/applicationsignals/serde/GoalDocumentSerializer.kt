/*
 * Writes a Goal as a JSON object and leaves out each null member. serializeIntervalDocument writes
 * Interval as a nested object, and the two doubles are written as numbers.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.Goal
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGoalDocument(serializer: Serializer, input: Goal) {
    val INTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Interval"))
    val ATTAINMENTGOAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("AttainmentGoal"))
    val WARNINGTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("WarningThreshold"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INTERVAL_DESCRIPTOR)
        field(ATTAINMENTGOAL_DESCRIPTOR)
        field(WARNINGTHRESHOLD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested writer produces the inner object, so a calendar interval comes out as
        // {"Interval":{"CalendarInterval":{...}}}.
        input.interval?.let { field(INTERVAL_DESCRIPTOR, it, ::serializeIntervalDocument) }
        // AttainmentGoal and WarningThreshold are written only when set; neither receives a
        // default here.
        input.attainmentGoal?.let { field(ATTAINMENTGOAL_DESCRIPTOR, it) }
        input.warningThreshold?.let { field(WARNINGTHRESHOLD_DESCRIPTOR, it) }
    }
}
