/*
 * Holds a period-based indicator in which the threshold and the operator are required and the
 * metric type is optional. Callers build it through the public companion invoke, and build()
 * throws IllegalArgumentException if either required field is null. correctErrors() fills those
 * two fields with defaults.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A period-based indicator: a period is good when its metric compares to the threshold as the operator says.
 */
public class ServiceLevelIndicatorConfig private constructor(builder: Builder) {
    public val metricType: ServiceLevelIndicatorMetricType? = builder.metricType
    /**
     * A Double with no range check, so any value, including a negative one, is accepted.
     */
    public val metricThreshold: Double = requireNotNull(builder.metricThreshold) { "A non-null value must be provided for metricThreshold" }
    public val comparisonOperator: ServiceLevelIndicatorComparisonOperator = requireNotNull(builder.comparisonOperator) { "A non-null value must be provided for comparisonOperator" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ServiceLevelIndicatorConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var metricType: ServiceLevelIndicatorMetricType? = null
        public var metricThreshold: Double? = null
        public var comparisonOperator: ServiceLevelIndicatorComparisonOperator? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceLevelIndicatorConfig = ServiceLevelIndicatorConfig(this)

        /**
         * Only metricThreshold and comparisonOperator are filled; for example, an empty Builder
         * becomes threshold 0.0 with LESS_THAN, and metricType stays null.
         */
        internal fun correctErrors(): Builder = apply {
            if (metricThreshold == null) metricThreshold = 0.0
            if (comparisonOperator == null) comparisonOperator = ServiceLevelIndicatorComparisonOperator.LESS_THAN
        }
    }
}
