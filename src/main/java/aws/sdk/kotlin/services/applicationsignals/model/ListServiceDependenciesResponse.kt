/*
 * Holds one page of service dependencies as a read-only value; each field is read once from a
 * Builder at construction, and the Builder's constructor and build() are internal, so only code in
 * this module can create instances.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a service's dependencies.
 */
public class ListServiceDependenciesResponse private constructor(builder: Builder) {
    public val serviceDependencies: List<ServiceDependency>? = builder.serviceDependencies
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var serviceDependencies: List<ServiceDependency>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServiceDependenciesResponse = ListServiceDependenciesResponse(this)

        /**
         * Returns the builder unchanged, because no field here is required and build() cannot
         * fail.
         */
        internal fun correctErrors(): Builder = this
    }
}
