/*
 * Asks for one page of an entity's change events. Every field is optional, so build() never
 * throws. copy starts a Builder from this request's values and then applies a block, so a caller
 * can change only the fields it names.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for one page of the change events of the entity that entity names.
 */
public class ListEntityEventsRequest private constructor(builder: Builder) {
    public val entity: Map<String, String>? = builder.entity
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListEntityEventsRequest = Builder().apply(block).build()
    }

    /**
     * For example, req.copy { nextToken = t } keeps entity and maxResults and replaces only the
     * token. copy() with no block returns a separate request with the same values.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListEntityEventsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var entity: Map<String, String>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        // Takes each field from an existing request; the entity map is the same map object in the
        // original and the copy.
        @PublishedApi
        internal constructor(x: ListEntityEventsRequest) : this() {
            this.entity = x.entity
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListEntityEventsRequest = ListEntityEventsRequest(this)
    }
}
