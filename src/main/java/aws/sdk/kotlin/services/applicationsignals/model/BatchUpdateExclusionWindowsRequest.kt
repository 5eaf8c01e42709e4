/*
 * Built by callers through invoke. The windows to add and the windows to remove are separate lists
 * carried in the same request, and both apply to each id in sloIds. All three lists are optional
 * here, so build() never throws and no field is checked on the client side.
 */
package aws.sdk.kotlin.services.applicationsignals.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Adds and removes exclusion windows on each of the SLOs that sloIds names.
 */
public class BatchUpdateExclusionWindowsRequest private constructor(builder: Builder) {
    public val addExclusionWindows: List<ExclusionWindow>? = builder.addExclusionWindows
    public val removeExclusionWindows: List<ExclusionWindow>? = builder.removeExclusionWindows
    /**
     * May be null or empty; this class does not check that it names any SLO.
     */
    public val sloIds: List<String>? = builder.sloIds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BatchUpdateExclusionWindowsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var addExclusionWindows: List<ExclusionWindow>? = null
        public var removeExclusionWindows: List<ExclusionWindow>? = null
        public var sloIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchUpdateExclusionWindowsRequest = BatchUpdateExclusionWindowsRequest(this)
    }
}
