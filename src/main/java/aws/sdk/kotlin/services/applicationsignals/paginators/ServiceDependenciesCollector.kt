/*
 * Flattens paged service-dependency responses into single ServiceDependency items, emitted
 * downstream in page order.
 */
package aws.sdk.kotlin.services.applicationsignals.paginators

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependenciesResponse
import aws.sdk.kotlin.services.applicationsignals.model.ServiceDependency
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect [ServiceDependency]s from a paginated API and emit those items downstream.
 */
class ServiceDependenciesCollector<T>(
    private val downstream: FlowCollector<ServiceDependency>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Casting narrows value for the next line; a mismatched type throws ClassCastException.
        value as ListServiceDependenciesResponse
        // Null lists are skipped.
        value.serviceDependencies?.forEach { downstream.emit(it) }
    }
}
