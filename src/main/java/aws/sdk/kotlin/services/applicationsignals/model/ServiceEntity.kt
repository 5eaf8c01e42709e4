/*
 * Holds a service's identifying attributes as four optional strings. Callers build it through the
 * public companion invoke, and because nothing is required, build() never throws. The Builder has
 * no correctErrors(), since there is nothing to fill.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A service an audit target points at, named by the members of its key attributes.
 */
public class ServiceEntity private constructor(builder: Builder) {
    public val type: String? = builder.type
    public val name: String? = builder.name
    public val environment: String? = builder.environment
    /**
     * Stored as a plain string, with no check on its format or length.
     */
    public val awsAccountId: String? = builder.awsAccountId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ServiceEntity = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var type: String? = null
        public var name: String? = null
        public var environment: String? = null
        public var awsAccountId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceEntity = ServiceEntity(this)
    }
}
