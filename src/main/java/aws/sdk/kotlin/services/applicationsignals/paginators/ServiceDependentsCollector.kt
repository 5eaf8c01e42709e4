/*
 * Flattens paged service-dependent responses into single ServiceDependent items, emitted
 * downstream in page order.
 */
package aws.sdk.kotlin.services.applicationsignals.paginators

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependentsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ServiceDependent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect [ServiceDependent]s from a paginated API and emit those items downstream.
 */
class ServiceDependentsCollector<T>(
    private val downstream: FlowCollector<ServiceDependent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-matching value throws ClassCastException here, and the exception propagates out of
        // emit.
        value as ListServiceDependentsResponse
        // Each emit suspends until downstream takes the item.
        value.serviceDependents?.forEach { downstream.emit(it) }
    }
}
