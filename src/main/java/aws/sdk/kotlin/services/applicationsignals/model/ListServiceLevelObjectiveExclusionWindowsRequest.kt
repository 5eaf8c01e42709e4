/*
 * Describes a request for an SLO's exclusion windows as a read-only value built through a Builder.
 * The companion invoke applies a configuration block to a fresh Builder, and copy() applies one to
 * a Builder pre-filled from an existing request, leaving fields the block does not touch as they
 * were.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for one page of the exclusion windows of the SLO that id names.
 */
public class ListServiceLevelObjectiveExclusionWindowsRequest private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListServiceLevelObjectiveExclusionWindowsRequest = Builder().apply(block).build()
    }

    public fun copy(block: Builder.() -> Unit = {}): ListServiceLevelObjectiveExclusionWindowsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var id: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServiceLevelObjectiveExclusionWindowsRequest) : this() {
            // For example, copy { nextToken = t } keeps id and maxResults from the original
            // request and replaces only the token.
            this.id = x.id
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListServiceLevelObjectiveExclusionWindowsRequest = ListServiceLevelObjectiveExclusionWindowsRequest(this)
    }
}
