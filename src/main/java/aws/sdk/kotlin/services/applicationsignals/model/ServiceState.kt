/*
 * Holds one service's state as a read-only value: the service map and the latest change events are
 * required, and the attribute filters are optional. build() throws if either required field is
 * null, unless correctErrors() has filled it.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A service, the attribute filters that describe it and its latest change events.
 */
public class ServiceState private constructor(builder: Builder) {
    public val attributeFilters: List<AttributeFilter>? = builder.attributeFilters
    public val latestChangeEvents: List<ChangeEvent> = requireNotNull(builder.latestChangeEvents) { "A non-null value must be provided for latestChangeEvents" }
    /**
     * This is checked after latestChangeEvents, so when both are missing the error names
     * latestChangeEvents.
     */
    public val service: Map<String, String> = requireNotNull(builder.service) { "A non-null value must be provided for service" }

    @SdkDsl
    public class Builder {
        public var attributeFilters: List<AttributeFilter>? = null
        public var latestChangeEvents: List<ChangeEvent>? = null
        public var service: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceState = ServiceState(this)

        /**
         * Uses an empty list and an empty map; attributeFilters stays null if it was never set.
         */
        internal fun correctErrors(): Builder = apply {
            if (latestChangeEvents == null) latestChangeEvents = emptyList()
            if (service == null) service = emptyMap()
        }
    }
}
