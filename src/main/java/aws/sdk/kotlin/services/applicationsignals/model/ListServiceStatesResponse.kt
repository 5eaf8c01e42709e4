/*
 * Holds one page of service states as a read-only value, filled once from an internal Builder;
 * both fields may be null.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of service states.
 */
public class ListServiceStatesResponse private constructor(builder: Builder) {
    public val serviceStates: List<ServiceState>? = builder.serviceStates
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var serviceStates: List<ServiceState>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServiceStatesResponse = ListServiceStatesResponse(this)

        /**
         * Returns the builder unchanged, since neither field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
