/*
 * Maps each severity level to its wire string. fromValue looks a string up by exact match and
 * throws IllegalArgumentException for any other string.
 */
package aws.sdk.kotlin.services.applicationsignals.model

/**
 * How severe an auditor result is.
 */
public enum class Severity(public val value: String) {
    CRITICAL("CRITICAL"),
    HIGH("HIGH"),
    MEDIUM("MEDIUM"),
    LOW("LOW"),
    NONE("NONE");

    public companion object {
        public fun fromValue(value: String): Severity = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Unknown Severity: $value")
    }
}
