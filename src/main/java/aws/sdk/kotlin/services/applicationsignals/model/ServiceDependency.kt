/*
 * Holds one dependency edge, a local operation and the operation it calls on another service,
 * together with its metric references. All four fields are required, so build() throws
 * IllegalArgumentException on the first one left null. correctErrors() gives each missing field an
 * empty value so that build() can succeed.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An operation of the service and the operation of another service that it calls.
 */
public class ServiceDependency private constructor(builder: Builder) {
    /**
     * A missing map stops build() here first, because Kotlin initialises properties in declaration
     * order.
     */
    public val dependencyKeyAttributes: Map<String, String> = requireNotNull(builder.dependencyKeyAttributes) { "A non-null value must be provided for dependencyKeyAttributes" }
    public val dependencyOperationName: String = requireNotNull(builder.dependencyOperationName) { "A non-null value must be provided for dependencyOperationName" }
    public val metricReferences: List<MetricReference> = requireNotNull(builder.metricReferences) { "A non-null value must be provided for metricReferences" }
    public val operationName: String = requireNotNull(builder.operationName) { "A non-null value must be provided for operationName" }

    @SdkDsl
    public class Builder {
        public var dependencyKeyAttributes: Map<String, String>? = null
        public var dependencyOperationName: String? = null
        public var metricReferences: List<MetricReference>? = null
        public var operationName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceDependency = ServiceDependency(this)

        /**
         * Uses an empty map, empty strings and an empty list; a Builder that set only
         * operationName ends up with no key attributes, no metric references and an empty
         * dependencyOperationName.
         */
        internal fun correctErrors(): Builder = apply {
            if (dependencyKeyAttributes == null) dependencyKeyAttributes = emptyMap()
            if (dependencyOperationName == null) dependencyOperationName = ""
            if (metricReferences == null) metricReferences = emptyList()
            if (operationName == null) operationName = ""
        }
    }
}
