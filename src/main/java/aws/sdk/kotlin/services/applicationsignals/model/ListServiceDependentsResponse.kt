/*
 * Holds one page of service dependents as a read-only value; fields are fixed at construction from
 * a Builder whose constructor and build() are internal, so instances come only from code in this
 * module.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a service's dependents.
 */
public class ListServiceDependentsResponse private constructor(builder: Builder) {
    public val serviceDependents: List<ServiceDependent>? = builder.serviceDependents
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var serviceDependents: List<ServiceDependent>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServiceDependentsResponse = ListServiceDependentsResponse(this)

        /**
         * Returns the builder unchanged, since no field is required here.
         */
        internal fun correctErrors(): Builder = this
    }
}
