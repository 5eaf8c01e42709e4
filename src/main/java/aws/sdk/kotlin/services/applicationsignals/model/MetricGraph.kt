/*
 * Holds a set of metric references and an optional time span as a read-only value. All three
 * fields may be null, and build() copies them across without checking them or comparing startTime
 * with endTime.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The metrics behind a finding over the time it covers.
 */
public class MetricGraph private constructor(builder: Builder) {
    public val metricReferences: List<MetricReference>? = builder.metricReferences
    /**
     * The fully qualified name is used because this file imports no Instant type.
     */
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime

    @SdkDsl
    public class Builder {
        public var metricReferences: List<MetricReference>? = null
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MetricGraph = MetricGraph(this)

        /**
         * Returns the builder unchanged, since every field is optional.
         */
        internal fun correctErrors(): Builder = this
    }
}
