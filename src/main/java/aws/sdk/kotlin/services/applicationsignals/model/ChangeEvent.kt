/*
 * Records one change made to an entity. eventId and timestamp are required by build(), which
 * throws IllegalArgumentException on a null, while eventName may be null. correctErrors fills only
 * a missing eventId, with an empty string, and leaves timestamp and eventName as they are.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A change made to an entity, such as a deployment.
 */
public class ChangeEvent private constructor(builder: Builder) {
    public val eventId: String = requireNotNull(builder.eventId) { "A non-null value must be provided for eventId" }
    public val eventName: String? = builder.eventName
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.timestamp) { "A non-null value must be provided for timestamp" }

    @SdkDsl
    public class Builder {
        public var eventId: String? = null
        public var eventName: String? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ChangeEvent = ChangeEvent(this)

        internal fun correctErrors(): Builder = apply {
            if (eventId == null) eventId = ""
        }
    }
}
