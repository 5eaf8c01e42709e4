/*
 * Reads the Interval union from a JSON object. The CalendarInterval or RollingInterval member goes
 * to that variant's document reader, and the result is wrapped in the matching Interval variant.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.Interval
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** Reads the variant the object names; an object that names neither reads as SdkUnknown. */
internal fun deserializeIntervalDocument(deserializer: Deserializer): Interval {
    var value: Interval? = null
    val CALENDARINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CalendarInterval"))
    val ROLLINGINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RollingInterval"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALENDARINTERVAL_DESCRIPTOR)
        field(ROLLINGINTERVAL_DESCRIPTOR)
    }

    // Unknown members are skipped, so an object holding only an unrecognised variant name ends the
    // loop with value still null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If both members appear, the later one wins because each branch overwrites value;
                // {"CalendarInterval":{...},"RollingInterval":{...}} yields a RollingInterval.
                CALENDARINTERVAL_DESCRIPTOR.index -> value = Interval.CalendarInterval(deserializeCalendarIntervalDocument(deserializer))
                ROLLINGINTERVAL_DESCRIPTOR.index -> value = Interval.RollingInterval(deserializeRollingIntervalDocument(deserializer))
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return value ?: Interval.SdkUnknown
}
