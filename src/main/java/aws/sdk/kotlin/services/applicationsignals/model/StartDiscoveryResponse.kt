/*
 * Models a response with no members. build() creates it from an empty builder, and correctErrors()
 * returns that builder unchanged because no member can be missing.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The answer to StartDiscovery. It has no members.
 */
public class StartDiscoveryResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartDiscoveryResponse = StartDiscoveryResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
