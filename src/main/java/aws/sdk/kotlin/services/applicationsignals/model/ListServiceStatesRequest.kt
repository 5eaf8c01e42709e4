/*
 * Describes a request for service states as a read-only value with two optional fields. The
 * companion invoke builds it from a fresh Builder, and copy() builds it from a Builder pre-filled
 * with this request's values.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for one page of the states of the discovered services.
 */
public class ListServiceStatesRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListServiceStatesRequest = Builder().apply(block).build()
    }

    /**
     * With the default empty block, this returns a new request whose values equal this one's.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListServiceStatesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServiceStatesRequest) : this() {
            // The caller's block runs after these assignments, so any field it sets wins.
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListServiceStatesRequest = ListServiceStatesRequest(this)
    }
}
