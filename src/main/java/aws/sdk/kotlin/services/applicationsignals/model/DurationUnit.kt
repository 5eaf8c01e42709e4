/*
 * Lists the duration units with their wire strings. fromValue matches the string exactly, case
 * included, and throws IllegalArgumentException for anything else, such as "day".
 */
package aws.sdk.kotlin.services.applicationsignals.model

/**
 * The unit of a duration.
 */
public enum class DurationUnit(public val value: String) {
    MINUTE("MINUTE"),
    HOUR("HOUR"),
    DAY("DAY"),
    MONTH("MONTH");

    public companion object {
        public fun fromValue(value: String): DurationUnit = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Unknown DurationUnit: $value")
    }
}
