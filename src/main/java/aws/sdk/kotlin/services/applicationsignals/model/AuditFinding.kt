/*
 * Describes one audit finding. The keyAttributes map is its only required field; the operation,
 * type, auditor results and both graphs may each be null. build() enforces that rule with
 * requireNotNull, and there is no companion invoke, so only code in this module can build one.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * What the auditors found about a service or one of its operations.
 */
public class AuditFinding private constructor(builder: Builder) {
    /**
     * build() throws IllegalArgumentException only when the map is null; an empty map passes.
     */
    public val keyAttributes: Map<String, String> = requireNotNull(builder.keyAttributes) { "A non-null value must be provided for keyAttributes" }
    public val operation: String? = builder.operation
    public val type: String? = builder.type
    public val auditorResults: List<AuditorResult>? = builder.auditorResults
    public val dependencyGraph: DependencyGraph? = builder.dependencyGraph
    public val metricGraph: MetricGraph? = builder.metricGraph

    @SdkDsl
    public class Builder {
        public var keyAttributes: Map<String, String>? = null
        public var operation: String? = null
        public var type: String? = null
        public var auditorResults: List<AuditorResult>? = null
        public var dependencyGraph: DependencyGraph? = null
        public var metricGraph: MetricGraph? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AuditFinding = AuditFinding(this)

        /**
         * Fills only keyAttributes, with an empty map, because every other field may stay null;
         * after this, build() cannot fail.
         */
        internal fun correctErrors(): Builder = apply {
            if (keyAttributes == null) keyAttributes = emptyMap()
        }
    }
}
