/*
 * Reads a CalendarInterval object from JSON into its builder: StartTime as whole epoch seconds,
 * Duration as an int and DurationUnit through DurationUnit.fromValue. Other members are skipped,
 * and correctErrors() runs before build().
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.CalendarInterval
import aws.sdk.kotlin.services.applicationsignals.model.DurationUnit
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeCalendarIntervalDocument(deserializer: Deserializer): CalendarInterval {
    val builder = CalendarInterval.Builder()
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Duration"))
    val DURATIONUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DurationUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STARTTIME_DESCRIPTOR)
        field(DURATION_DESCRIPTOR)
        field(DURATIONUNIT_DESCRIPTOR)
    }

    // Members may arrive in any order; the loop ends when findNextFieldIndex() returns null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as a long count of seconds, so 86400 becomes the Instant
                // one day after the Unix epoch.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = Instant.fromEpochSeconds(deserializeLong())
                DURATION_DESCRIPTOR.index -> builder.duration = deserializeInt()
                DURATIONUNIT_DESCRIPTOR.index -> builder.durationUnit = DurationUnit.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs before build() so any defaults it sets for absent members are seen by the constructor.
    builder.correctErrors()
    return builder.build()
}
