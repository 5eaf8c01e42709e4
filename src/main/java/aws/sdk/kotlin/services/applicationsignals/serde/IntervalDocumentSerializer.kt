/*
 * Writes the Interval union as a JSON object keyed by the variant's name. The variant's contents
 * go to serializeCalendarIntervalDocument or serializeRollingIntervalDocument, mirroring
 * deserializeIntervalDocument.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.Interval
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/** Writes the one variant the union holds as the object's only member; SdkUnknown writes an empty object. */
internal fun serializeIntervalDocument(serializer: Serializer, input: Interval) {
    val CALENDARINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CalendarInterval"))
    val ROLLINGINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RollingInterval"))
    // The descriptor lists both member names, though only one is written for a given input.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALENDARINTERVAL_DESCRIPTOR)
        field(ROLLINGINTERVAL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The when covers CalendarInterval, RollingInterval and SdkUnknown. A RollingInterval
        // comes out as {"RollingInterval":{...}}, and reading back the empty object written for
        // SdkUnknown gives SdkUnknown again.
        when (input) {
            is Interval.CalendarInterval -> field(CALENDARINTERVAL_DESCRIPTOR, input.value, ::serializeCalendarIntervalDocument)
            is Interval.RollingInterval -> field(ROLLINGINTERVAL_DESCRIPTOR, input.value, ::serializeRollingIntervalDocument)
            is Interval.SdkUnknown -> Unit
        }
    }
}
