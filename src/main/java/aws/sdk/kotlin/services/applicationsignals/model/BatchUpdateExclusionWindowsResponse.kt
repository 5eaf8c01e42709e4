/*
 * Splits a batch outcome into the SLO ids that were updated and one error entry for each SLO that
 * failed. Both lists are required by build(), which throws IllegalArgumentException on a null.
 * correctErrors turns a missing list into an empty one, so a built response never holds null.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The SLOs whose windows were updated, and for each SLO that failed, its id and why.
 */
public class BatchUpdateExclusionWindowsResponse private constructor(builder: Builder) {
    public val errors: List<BatchUpdateExclusionWindowsError> = requireNotNull(builder.errors) { "A non-null value must be provided for errors" }
    public val sloIds: List<String> = requireNotNull(builder.sloIds) { "A non-null value must be provided for sloIds" }

    @SdkDsl
    public class Builder {
        public var errors: List<BatchUpdateExclusionWindowsError>? = null
        public var sloIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchUpdateExclusionWindowsResponse = BatchUpdateExclusionWindowsResponse(this)

        /**
         * With both lists absent, the result reports no updated SLOs and no errors.
         */
        internal fun correctErrors(): Builder = apply {
            if (errors == null) errors = emptyList()
            if (sloIds == null) sloIds = emptyList()
        }
    }
}
