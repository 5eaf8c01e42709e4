package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks the service to discover the services it can monitor. It has no members.
 */
public class StartDiscoveryRequest private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StartDiscoveryRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartDiscoveryRequest = StartDiscoveryRequest(this)
    }
}
