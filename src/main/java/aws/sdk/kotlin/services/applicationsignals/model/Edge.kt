/*
 * Links two nodes of a dependency graph by their ids, from source to destination. Both ids are
 * required by build(), which throws IllegalArgumentException on a null. correctErrors fills a
 * missing id with an empty string.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A call from one node of a dependency graph to another.
 */
public class Edge private constructor(builder: Builder) {
    public val sourceNodeId: String = requireNotNull(builder.sourceNodeId) { "A non-null value must be provided for sourceNodeId" }
    public val destinationNodeId: String = requireNotNull(builder.destinationNodeId) { "A non-null value must be provided for destinationNodeId" }

    @SdkDsl
    public class Builder {
        public var sourceNodeId: String? = null
        public var destinationNodeId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Edge = Edge(this)

        /**
         * Fills each id on its own, so an id that is present is kept.
         */
        internal fun correctErrors(): Builder = apply {
            if (sourceNodeId == null) sourceNodeId = ""
            if (destinationNodeId == null) destinationNodeId = ""
        }
    }
}
