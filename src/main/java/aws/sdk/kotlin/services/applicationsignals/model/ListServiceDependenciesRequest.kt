/*
 * Asks for one page of what a service calls, naming the service by keyAttributes. Every field is
 * optional here, so build() never throws. copy rebuilds the request through the second Builder
 * constructor and then applies a block.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for one page of what the service that keyAttributes names calls.
 */
public class ListServiceDependenciesRequest private constructor(builder: Builder) {
    public val keyAttributes: Map<String, String>? = builder.keyAttributes
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListServiceDependenciesRequest = Builder().apply(block).build()
    }

    /**
     * For example, req.copy { nextToken = "t2" } keeps keyAttributes and maxResults and changes
     * only nextToken. copy() with no block gives a separate request with equal values.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListServiceDependenciesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var keyAttributes: Map<String, String>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        // Takes each field from an existing request, so the copy's keyAttributes is the same map
        // object as the original's.
        @PublishedApi
        internal constructor(x: ListServiceDependenciesRequest) : this() {
            this.keyAttributes = x.keyAttributes
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListServiceDependenciesRequest = ListServiceDependenciesRequest(this)
    }
}
