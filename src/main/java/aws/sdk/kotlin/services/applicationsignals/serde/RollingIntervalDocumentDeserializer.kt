/*
 * Reads a RollingInterval object, taking Duration as an integer and mapping the DurationUnit
 * string through DurationUnit.fromValue. The members are matched by name in any order, and unknown
 * members are skipped. Missing members stay unset before correctErrors and build run.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.DurationUnit
import aws.sdk.kotlin.services.applicationsignals.model.RollingInterval
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRollingIntervalDocument(deserializer: Deserializer): RollingInterval {
    val builder = RollingInterval.Builder()
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Duration"))
    val DURATIONUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DurationUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURATION_DESCRIPTOR)
        field(DURATIONUNIT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Tracing {"Duration": 7, "Extra": 1}: the first pass sets duration to 7, the second skips
        // Extra, and the third gets null and exits. durationUnit is left unset for correctErrors.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DURATION_DESCRIPTOR.index -> builder.duration = deserializeInt()
                DURATIONUNIT_DESCRIPTOR.index -> builder.durationUnit = DurationUnit.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue() 
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
