/*
 * Holds one metric reference whose three fields are all required. build() fails on any field left
 * null unless correctErrors() has filled it in first.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A metric that describes a service, an operation or a dependency.
 */
public class MetricReference private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the field is null, so
     * build() on a Builder that sets only metricName fails here, at the first missing field.
     */
    public val metricName: String = requireNotNull(builder.metricName) { "A non-null value must be provided for metricName" }
    public val metricType: String = requireNotNull(builder.metricType) { "A non-null value must be provided for metricType" }
    public val namespace: String = requireNotNull(builder.namespace) { "A non-null value must be provided for namespace" }

    @SdkDsl
    public class Builder {
        public var metricName: String? = null
        public var metricType: String? = null
        public var namespace: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MetricReference = MetricReference(this)

        /**
         * Sets each missing field to an empty string so that build() succeeds; for example, a
         * Builder with only namespace set ends up with metricName and metricType both "".
         */
        internal fun correctErrors(): Builder = apply {
            if (metricName == null) metricName = ""
            if (metricType == null) metricType = ""
            if (namespace == null) namespace = ""
        }
    }
}
