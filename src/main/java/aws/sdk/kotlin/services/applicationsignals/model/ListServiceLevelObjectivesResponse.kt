/*
 * Holds one page of SLO summaries as a read-only value; both fields are optional and are read from
 * the Builder once, when build() constructs the object.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of SLO summaries.
 */
public class ListServiceLevelObjectivesResponse private constructor(builder: Builder) {
    public val sloSummaries: List<ServiceLevelObjectiveSummary>? = builder.sloSummaries
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var sloSummaries: List<ServiceLevelObjectiveSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServiceLevelObjectivesResponse = ListServiceLevelObjectivesResponse(this)

        /**
         * Returns the builder unchanged, since there is nothing required to fill in.
         */
        internal fun correctErrors(): Builder = this
    }
}
