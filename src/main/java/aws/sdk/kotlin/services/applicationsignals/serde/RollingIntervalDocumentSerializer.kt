/*
 * Writes a RollingInterval as a JSON object. It uses the same two member names that
 * deserializeRollingIntervalDocument matches, so output from this function can be read back by
 * that function.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.RollingInterval
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRollingIntervalDocument(serializer: Serializer, input: RollingInterval) {
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Duration"))
    val DURATIONUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DurationUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURATION_DESCRIPTOR)
        field(DURATIONUNIT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // durationUnit is written as its value string, which is the form DurationUnit.fromValue
        // reads back. Writing it before Duration is harmless because the reader matches members by
        // name, not by position.
        field(DURATIONUNIT_DESCRIPTOR, input.durationUnit.value)
        field(DURATION_DESCRIPTOR, input.duration)
    }
}
