package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The share of good periods or requests an SLO aims at over its interval, and where a warning starts.
 */
public class Goal private constructor(builder: Builder) {
    public val interval: Interval? = builder.interval
    public val attainmentGoal: Double? = builder.attainmentGoal
    public val warningThreshold: Double? = builder.warningThreshold

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Goal = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var interval: Interval? = null
        public var attainmentGoal: Double? = null
        public var warningThreshold: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Goal = Goal(this)
    }
}
