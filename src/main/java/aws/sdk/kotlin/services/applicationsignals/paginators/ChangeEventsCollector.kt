package aws.sdk.kotlin.services.applicationsignals.paginators

import aws.sdk.kotlin.services.applicationsignals.model.ChangeEvent
import aws.sdk.kotlin.services.applicationsignals.model.ListEntityEventsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect [ChangeEvent]s from a paginated API and emit those items downstream.
 */
class ChangeEventsCollector<T>(
    private val downstream: FlowCollector<ChangeEvent>
) : FlowCollector<T> {
    /**
     * Each page is flattened into its items, emitted in page order; a page whose list is null
     * emits nothing rather than failing.
     */
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if a page of another type arrives; on
        // success it smart-casts value for the next line.
        value as ListEntityEventsResponse
        value.changeEvents?.forEach { downstream.emit(it) }
    }
}
