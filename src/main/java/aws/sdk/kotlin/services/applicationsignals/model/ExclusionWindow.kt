package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A time span that an SLO leaves out of its evaluation: when it starts, how long it lasts and why.
 */
public class ExclusionWindow private constructor(builder: Builder) {
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime
    public val duration: Int? = builder.duration
    public val durationUnit: DurationUnit? = builder.durationUnit
    public val reason: String? = builder.reason

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ExclusionWindow = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var duration: Int? = null
        public var durationUnit: DurationUnit? = null
        public var reason: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExclusionWindow = ExclusionWindow(this)
    }
}
