/*
 * Flattens paged exclusion-window responses into single ExclusionWindow items, forwarding each
 * page's items downstream in order.
 */
package aws.sdk.kotlin.services.applicationsignals.paginators

import aws.sdk.kotlin.services.applicationsignals.model.ExclusionWindow
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectiveExclusionWindowsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect [ExclusionWindow]s from a paginated API and emit those items downstream.
 */
class ExclusionWindowsCollector<T>(
    private val downstream: FlowCollector<ExclusionWindow>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value type makes this cast throw ClassCastException.
        value as ListServiceLevelObjectiveExclusionWindowsResponse
        // A null list emits nothing for that page.
        value.exclusionWindows?.forEach { downstream.emit(it) }
    }
}
