/*
 * Holds a full SLO as a read-only value: arn and name are required and every other field is
 * optional. build() throws IllegalArgumentException if arn or name is null, and correctErrors()
 * fills both with empty strings so that build() succeeds. The Builder's constructor is internal
 * and there is no companion invoke, so only this module creates instances.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A service level objective (SLO): what it watches, the goal it sets and how it warns of burn rates.
 */
public class ServiceLevelObjective private constructor(builder: Builder) {
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val description: String? = builder.description
    public val createdTime: aws.smithy.kotlin.runtime.time.Instant? = builder.createdTime
    public val evaluationType: EvaluationType? = builder.evaluationType
    public val goal: Goal? = builder.goal
    public val burnRateConfigurations: List<BurnRateConfiguration>? = builder.burnRateConfigurations
    public val autoInvestigationEnabled: Boolean? = builder.autoInvestigationEnabled
    /**
     * Both sliConfig and requestBasedSliConfig are nullable, and build() accepts either one, both
     * or neither.
     */
    public val sliConfig: ServiceLevelIndicatorConfig? = builder.sliConfig
    public val requestBasedSliConfig: RequestBasedServiceLevelIndicatorConfig? = builder.requestBasedSliConfig

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var name: String? = null
        public var description: String? = null
        public var createdTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var evaluationType: EvaluationType? = null
        public var goal: Goal? = null
        public var burnRateConfigurations: List<BurnRateConfiguration>? = null
        public var autoInvestigationEnabled: Boolean? = null
        public var sliConfig: ServiceLevelIndicatorConfig? = null
        public var requestBasedSliConfig: RequestBasedServiceLevelIndicatorConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceLevelObjective = ServiceLevelObjective(this)

        /**
         * Fills only arn and name; every optional field keeps whatever the Builder held, null
         * included.
         */
        internal fun correctErrors(): Builder = apply {
            if (arn == null) arn = ""
            if (name == null) name = ""
        }
    }
}
