/*
 * Wraps one required look-back window, counted in minutes. Callers build it through invoke, and
 * build() throws IllegalArgumentException if the minutes were never set. correctErrors sets a
 * missing value to 0, and the class puts no range on the number.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A look-back window over which the SLO's burn rate is watched.
 */
public class BurnRateConfiguration private constructor(builder: Builder) {
    public val lookBackWindowMinutes: Int = requireNotNull(builder.lookBackWindowMinutes) { "A non-null value must be provided for lookBackWindowMinutes" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BurnRateConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var lookBackWindowMinutes: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BurnRateConfiguration = BurnRateConfiguration(this)

        internal fun correctErrors(): Builder = apply {
            if (lookBackWindowMinutes == null) lookBackWindowMinutes = 0
        }
    }
}
