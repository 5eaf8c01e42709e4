/*
 * Maps each indicator metric type to its wire string, which matches the constant's name.
 */
package aws.sdk.kotlin.services.applicationsignals.model

/**
 * What an indicator measures.
 */
public enum class ServiceLevelIndicatorMetricType(public val value: String) {
    LATENCY("LATENCY"),
    AVAILABILITY("AVAILABILITY");

    public companion object {
        /**
         * A case-sensitive match, so "latency" throws IllegalArgumentException.
         */
        public fun fromValue(value: String): ServiceLevelIndicatorMetricType = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Unknown ServiceLevelIndicatorMetricType: $value")
    }
}
