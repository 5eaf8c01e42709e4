/*
 * Holds one caller of the service as a read-only value. The key attributes and metric references
 * are required, while both operation names are optional. build() throws on a missing required
 * field unless correctErrors() has filled it.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A service, and its operation, that calls an operation of the service.
 */
public class ServiceDependent private constructor(builder: Builder) {
    public val dependentKeyAttributes: Map<String, String> = requireNotNull(builder.dependentKeyAttributes) { "A non-null value must be provided for dependentKeyAttributes" }
    /**
     * Optional here, unlike dependencyOperationName in ServiceDependency, so it may be null.
     */
    public val dependentOperationName: String? = builder.dependentOperationName
    public val metricReferences: List<MetricReference> = requireNotNull(builder.metricReferences) { "A non-null value must be provided for metricReferences" }
    public val operationName: String? = builder.operationName

    @SdkDsl
    public class Builder {
        public var dependentKeyAttributes: Map<String, String>? = null
        public var dependentOperationName: String? = null
        public var metricReferences: List<MetricReference>? = null
        public var operationName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceDependent = ServiceDependent(this)

        /**
         * Fills only the two required fields; dependentOperationName and operationName stay null
         * when they were never set.
         */
        internal fun correctErrors(): Builder = apply {
            if (dependentKeyAttributes == null) dependentKeyAttributes = emptyMap()
            if (metricReferences == null) metricReferences = emptyList()
        }
    }
}
