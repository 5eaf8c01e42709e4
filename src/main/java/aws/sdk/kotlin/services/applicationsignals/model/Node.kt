/*
 * Holds one graph node as a read-only value in which nodeId and name are required and
 * keyAttributes is optional. build() throws if either required field is null, unless
 * correctErrors() filled it first.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One entity in a dependency graph.
 */
public class Node private constructor(builder: Builder) {
    public val nodeId: String = requireNotNull(builder.nodeId) { "A non-null value must be provided for nodeId" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val keyAttributes: Map<String, String>? = builder.keyAttributes

    @SdkDsl
    public class Builder {
        public var nodeId: String? = null
        public var name: String? = null
        public var keyAttributes: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Node = Node(this)

        /**
         * Fills only the two required fields with empty strings; keyAttributes stays null if it
         * was never set.
         */
        internal fun correctErrors(): Builder = apply {
            if (nodeId == null) nodeId = ""
            if (name == null) name = ""
        }
    }
}
