/*
 * Records one SLO that a batch update failed on, with an error code and message. All three fields
 * are required, so build() throws IllegalArgumentException on any null. correctErrors turns each
 * null into an empty string so that build() succeeds.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An SLO whose exclusion windows could not be updated, and why.
 */
public class BatchUpdateExclusionWindowsError private constructor(builder: Builder) {
    public val errorCode: String = requireNotNull(builder.errorCode) { "A non-null value must be provided for errorCode" }
    public val errorMessage: String = requireNotNull(builder.errorMessage) { "A non-null value must be provided for errorMessage" }
    public val sloId: String = requireNotNull(builder.sloId) { "A non-null value must be provided for sloId" }

    @SdkDsl
    public class Builder {
        public var errorCode: String? = null
        public var errorMessage: String? = null
        public var sloId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchUpdateExclusionWindowsError = BatchUpdateExclusionWindowsError(this)

        /**
         * Checks each field on its own. A builder with only sloId set keeps that id and gets empty
         * strings for the code and the message.
         */
        internal fun correctErrors(): Builder = apply {
            if (errorCode == null) errorCode = ""
            if (errorMessage == null) errorMessage = ""
            if (sloId == null) sloId = ""
        }
    }
}
