/*
 * Holds a request-based indicator as a read-only value in which all three fields are optional.
 * Unlike ServiceLevelIndicatorConfig, build() never throws here, even when the threshold or the
 * operator is missing. Callers create instances through the public companion invoke.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A request-based indicator: a request is good when its metric compares to the threshold as the operator says.
 */
public class RequestBasedServiceLevelIndicatorConfig private constructor(builder: Builder) {
    public val metricType: ServiceLevelIndicatorMetricType? = builder.metricType
    public val metricThreshold: Double? = builder.metricThreshold
    public val comparisonOperator: ServiceLevelIndicatorComparisonOperator? = builder.comparisonOperator

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RequestBasedServiceLevelIndicatorConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var metricType: ServiceLevelIndicatorMetricType? = null
        public var metricThreshold: Double? = null
        public var comparisonOperator: ServiceLevelIndicatorComparisonOperator? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RequestBasedServiceLevelIndicatorConfig = RequestBasedServiceLevelIndicatorConfig(this)

        /**
         * Returns the builder unchanged, because no field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
