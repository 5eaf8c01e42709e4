/*
 * An exception carrying an optional message and nothing else, built from a Builder that only this
 * module can create.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request would take the account past one of its quotas.
 */
public class ServiceQuotaExceededException private constructor(builder: Builder) : ApplicationSignalsException() {
    /**
     * Overrides the exception's message with the Builder's value, which may be null.
     */
    override val message: String? = builder.message

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        /**
         * Returns the builder unchanged, because the message is optional.
         */
        internal fun correctErrors(): Builder = this
    }
}
