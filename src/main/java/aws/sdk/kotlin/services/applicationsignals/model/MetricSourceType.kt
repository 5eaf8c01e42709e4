/*
 * Maps each metric source kind to its wire string, and fromValue converts the string back.
 */
package aws.sdk.kotlin.services.applicationsignals.model

/**
 * Where the metric of an SLO comes from.
 */
public enum class MetricSourceType(public val value: String) {
    SERVICE_OPERATION("ServiceOperation"),
    CLOUDWATCH_METRIC("CloudWatchMetric"),
    SERVICE_DEPENDENCY("ServiceDependency");

    public companion object {
        /**
         * A case-sensitive linear scan over entries; for example, "serviceoperation" matches
         * nothing and throws IllegalArgumentException.
         */
        public fun fromValue(value: String): MetricSourceType = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Unknown MetricSourceType: $value")
    }
}
