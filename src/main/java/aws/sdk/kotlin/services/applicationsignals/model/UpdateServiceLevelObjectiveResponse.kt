/*
 * Wraps the updated SLO. build() throws IllegalArgumentException when slo was never set, and
 * correctErrors() returns the builder unchanged, so a response lacking slo fails instead of
 * receiving a default.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The SLO as it stands after the update.
 */
public class UpdateServiceLevelObjectiveResponse private constructor(builder: Builder) {
    public val slo: ServiceLevelObjective = requireNotNull(builder.slo) { "A non-null value must be provided for slo" }

    @SdkDsl
    public class Builder {
        public var slo: ServiceLevelObjective? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateServiceLevelObjectiveResponse = UpdateServiceLevelObjectiveResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
