/*
 * Holds a rolling interval as a duration paired with a unit; both are required. The public
 * companion invoke lets callers build one, and build() throws IllegalArgumentException if either
 * field is left null.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An interval that always ends now and reaches back the given duration.
 */
public class RollingInterval private constructor(builder: Builder) {
    /**
     * The Int is taken as given, with no range check, so zero and negative values pass.
     */
    public val duration: Int = requireNotNull(builder.duration) { "A non-null value must be provided for duration" }
    public val durationUnit: DurationUnit = requireNotNull(builder.durationUnit) { "A non-null value must be provided for durationUnit" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): RollingInterval = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var duration: Int? = null
        public var durationUnit: DurationUnit? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RollingInterval = RollingInterval(this)

        /**
         * Fills a missing duration with 0 and a missing unit with DAY, so for example a Builder
         * with only duration = 7 becomes 7 DAY.
         */
        internal fun correctErrors(): Builder = apply {
            if (duration == null) duration = 0
            if (durationUnit == null) durationUnit = DurationUnit.DAY
        }
    }
}
