/*
 * Writes an ExclusionWindow as a JSON object, the counterpart of
 * deserializeExclusionWindowDocument, using the same four member names and encodings. StartTime
 * loses any fraction of a second because only epochSeconds is written.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ExclusionWindow
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeExclusionWindowDocument(serializer: Serializer, input: ExclusionWindow) {
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Duration"))
    val DURATIONUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DurationUnit"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Reason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STARTTIME_DESCRIPTOR)
        field(DURATION_DESCRIPTOR)
        field(DURATIONUNIT_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Timestamps travel as epoch seconds; null members are left out.
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it.epochSeconds) }
        // Each member is optional, so a window with only reason set writes {"Reason": ...} and
        // nothing else.
        input.duration?.let { field(DURATION_DESCRIPTOR, it) }
        // DurationUnit is written as its value string.
        input.durationUnit?.let { field(DURATIONUNIT_DESCRIPTOR, it.value) }
        input.reason?.let { field(REASON_DESCRIPTOR, it) }
    }
}
