/*
 * Carries the members of an SLO update request, each nullable. The companion's invoke runs a
 * configuration block on a fresh builder and then builds, as in UpdateServiceLevelObjectiveRequest
 * { id = ...; goal = ... }. The constructor copies each builder member as it stands and checks
 * none of them, so even id may be null when the request is constructed.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Changes the SLO that id names: only the members that are set change.
 */
public class UpdateServiceLevelObjectiveRequest private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val autoInvestigationEnabled: Boolean? = builder.autoInvestigationEnabled
    public val burnRateConfigurations: List<BurnRateConfiguration>? = builder.burnRateConfigurations
    public val description: String? = builder.description
    public val goal: Goal? = builder.goal
    public val requestBasedSliConfig: RequestBasedServiceLevelIndicatorConfig? = builder.requestBasedSliConfig
    public val sliConfig: ServiceLevelIndicatorConfig? = builder.sliConfig

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateServiceLevelObjectiveRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var autoInvestigationEnabled: Boolean? = null
        public var burnRateConfigurations: List<BurnRateConfiguration>? = null
        public var description: String? = null
        public var goal: Goal? = null
        public var requestBasedSliConfig: RequestBasedServiceLevelIndicatorConfig? = null
        public var sliConfig: ServiceLevelIndicatorConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateServiceLevelObjectiveRequest = UpdateServiceLevelObjectiveRequest(this)
    }
}
