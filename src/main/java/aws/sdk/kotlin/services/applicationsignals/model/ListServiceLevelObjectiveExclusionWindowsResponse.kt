/*
 * Holds one page of exclusion windows as a read-only value; both fields are optional and fixed
 * when build() runs. Instances can be made only inside this module, because the Builder's
 * constructor is internal.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of an SLO's exclusion windows.
 */
public class ListServiceLevelObjectiveExclusionWindowsResponse private constructor(builder: Builder) {
    public val exclusionWindows: List<ExclusionWindow>? = builder.exclusionWindows
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var exclusionWindows: List<ExclusionWindow>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListServiceLevelObjectiveExclusionWindowsResponse = ListServiceLevelObjectiveExclusionWindowsResponse(this)

        /**
         * Returns the builder unchanged, because neither field is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
