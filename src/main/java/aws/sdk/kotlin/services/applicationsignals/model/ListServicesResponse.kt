/*
 * Holds one page of service summaries as a read-only value; both fields are optional and fixed
 * when the internal build() runs.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of the services that discovery has found.
 */
public class ListServicesResponse private constructor(builder: Builder) {
    public val serviceSummaries: List<ServiceSummary>? = builder.serviceSummaries
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var serviceSummaries: List<ServiceSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServicesResponse = ListServicesResponse(this)

        /**
         * Returns the builder unchanged, because no field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
