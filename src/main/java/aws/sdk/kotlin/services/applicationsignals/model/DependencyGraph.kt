/*
 * Holds the nodes and edges of the graph around a finding. Both lists are optional and build()
 * checks nothing. Edges refer to nodes by id, but nothing here checks that those ids appear in
 * nodes.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The services and operations around a finding, and the calls between them.
 */
public class DependencyGraph private constructor(builder: Builder) {
    public val nodes: List<Node>? = builder.nodes
    public val edges: List<Edge>? = builder.edges

    @SdkDsl
    public class Builder {
        public var nodes: List<Node>? = null
        public var edges: List<Edge>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DependencyGraph = DependencyGraph(this)

        /**
         * Returns the builder unchanged, since no field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
