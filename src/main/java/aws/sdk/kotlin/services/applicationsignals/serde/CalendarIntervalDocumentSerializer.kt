/*
 * Writes a CalendarInterval as a JSON object with StartTime, Duration and DurationUnit, mirroring
 * deserializeCalendarIntervalDocument. Each member is written with no null check, which the
 * compiler allows only because these three members are non-null in the model.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.CalendarInterval
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCalendarIntervalDocument(serializer: Serializer, input: CalendarInterval) {
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Duration"))
    val DURATIONUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DurationUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STARTTIME_DESCRIPTOR)
        field(DURATION_DESCRIPTOR)
        field(DURATIONUNIT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Timestamps travel as epoch seconds.
        field(STARTTIME_DESCRIPTOR, input.startTime.epochSeconds)
        field(DURATION_DESCRIPTOR, input.duration)
        // The enum is written as its value string, the same string DurationUnit.fromValue takes
        // when it is read back.
        field(DURATIONUNIT_DESCRIPTOR, input.durationUnit.value)
    }
}
