/*
 * Holds one discovered service. A builder collects its members, and build() passes that builder to
 * a private constructor that copies each member. The constructor fails if keyAttributes or
 * metricReferences is still null. correctErrors() fills those two members with an empty map and an
 * empty list, so calling it before build() keeps an instance without them from failing.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A discovered service: the attributes that name it, its metrics and its groups.
 */
public class ServiceSummary private constructor(builder: Builder) {
    public val attributeMaps: List<Map<String, String>>? = builder.attributeMaps
    /**
     * requireNotNull throws IllegalArgumentException with this message when the member is null;
     * metricReferences below follows the same rule.
     */
    public val keyAttributes: Map<String, String> = requireNotNull(builder.keyAttributes) { "A non-null value must be provided for keyAttributes" }
    public val metricReferences: List<MetricReference> = requireNotNull(builder.metricReferences) { "A non-null value must be provided for metricReferences" }
    public val serviceGroups: List<ServiceGroup>? = builder.serviceGroups

    @SdkDsl
    public class Builder {
        public var attributeMaps: List<Map<String, String>>? = null
        public var keyAttributes: Map<String, String>? = null
        public var metricReferences: List<MetricReference>? = null
        public var serviceGroups: List<ServiceGroup>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceSummary = ServiceSummary(this)

        internal fun correctErrors(): Builder = apply {
            if (keyAttributes == null) keyAttributes = emptyMap()
            if (metricReferences == null) metricReferences = emptyList()
        }
    }
}
