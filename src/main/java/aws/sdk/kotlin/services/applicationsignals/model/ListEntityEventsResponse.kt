/*
 * One page of change events along with a nextToken. Both fields are optional, build() never
 * throws, and correctErrors returns the builder unchanged.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of an entity's change events.
 */
public class ListEntityEventsResponse private constructor(builder: Builder) {
    public val changeEvents: List<ChangeEvent>? = builder.changeEvents
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var changeEvents: List<ChangeEvent>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListEntityEventsResponse = ListEntityEventsResponse(this)

        /**
         * Returns the builder unchanged, since no field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
