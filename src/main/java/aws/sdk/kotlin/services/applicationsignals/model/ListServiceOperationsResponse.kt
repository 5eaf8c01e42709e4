/*
 * Holds one page of service operations as a read-only value; the Builder's constructor and build()
 * are internal, so only this module creates instances, and neither field has to be set.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a service's operations.
 */
public class ListServiceOperationsResponse private constructor(builder: Builder) {
    public val serviceOperations: List<ServiceOperation>? = builder.serviceOperations
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var serviceOperations: List<ServiceOperation>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServiceOperationsResponse = ListServiceOperationsResponse(this)

        /**
         * Returns the builder unchanged, because no field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
