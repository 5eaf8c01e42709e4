/*
 * Reads a ChangeEvent object from JSON: EventId and EventName as strings and Timestamp as whole
 * epoch seconds. Any other member is ignored, and correctErrors() adjusts the builder before
 * build().
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ChangeEvent
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeChangeEventDocument(deserializer: Deserializer): ChangeEvent {
    val builder = ChangeEvent.Builder()
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventId"))
    val EVENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventName"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTID_DESCRIPTOR)
        field(EVENTNAME_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }

    // The loop accepts members in any order and ends when findNextFieldIndex() returns null. A
    // member that appears twice keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                EVENTNAME_DESCRIPTOR.index -> builder.eventName = deserializeString()
                // Timestamps travel as epoch seconds.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = Instant.fromEpochSeconds(deserializeLong())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs before build() so that any defaults it supplies for members absent from the JSON are in
    // place when ChangeEvent is constructed.
    builder.correctErrors()
    return builder.build()
}
