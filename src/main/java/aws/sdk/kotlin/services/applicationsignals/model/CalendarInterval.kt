/*
 * Describes calendar intervals by a start instant, a length and the unit of that length. All three
 * fields are required, so build() throws IllegalArgumentException on any null. correctErrors fills
 * each missing field with a fixed value instead, so that build() succeeds.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An interval of calendar periods of the given duration, the first starting at startTime.
 */
public class CalendarInterval private constructor(builder: Builder) {
    public val startTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.startTime) { "A non-null value must be provided for startTime" }
    public val duration: Int = requireNotNull(builder.duration) { "A non-null value must be provided for duration" }
    public val durationUnit: DurationUnit = requireNotNull(builder.durationUnit) { "A non-null value must be provided for durationUnit" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CalendarInterval = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var duration: Int? = null
        public var durationUnit: DurationUnit? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CalendarInterval = CalendarInterval(this)

        /**
         * Each null is replaced on its own. For example, a builder with duration 30 and no unit or
         * start keeps 30, gets DAY, and starts at epoch second 0.
         */
        internal fun correctErrors(): Builder = apply {
            // Uses the instant at epoch second 0.
            if (startTime == null) startTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (duration == null) duration = 0
            if (durationUnit == null) durationUnit = DurationUnit.DAY
        }
    }
}
