package aws.sdk.kotlin.services.applicationsignals.paginators

import aws.sdk.kotlin.services.applicationsignals.ApplicationSignalsClient
import aws.sdk.kotlin.services.applicationsignals.model.ChangeEvent
import aws.sdk.kotlin.services.applicationsignals.model.ExclusionWindow
import aws.sdk.kotlin.services.applicationsignals.model.ListEntityEventsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListEntityEventsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependenciesRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependenciesResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependentsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependentsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectiveExclusionWindowsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectiveExclusionWindowsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectivesRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectivesResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceOperationsRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceOperationsResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceStatesRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServiceStatesResponse
import aws.sdk.kotlin.services.applicationsignals.model.ListServicesRequest
import aws.sdk.kotlin.services.applicationsignals.model.ListServicesResponse
import aws.sdk.kotlin.services.applicationsignals.model.ServiceDependency
import aws.sdk.kotlin.services.applicationsignals.model.ServiceDependent
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelObjectiveSummary
import aws.sdk.kotlin.services.applicationsignals.model.ServiceOperation
import aws.sdk.kotlin.services.applicationsignals.model.ServiceState
import aws.sdk.kotlin.services.applicationsignals.model.ServiceSummary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * Paginate over [ListEntityEventsResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param initialRequest The operation request
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listEntityEventsPaginated(initialRequest: ListEntityEventsRequest): Flow<ListEntityEventsResponse> = flow {
    // Pagination resumes from whatever token the caller put on the request, so a request that
    // already carries a token starts mid-sequence instead of at the first page.
    var currentToken = initialRequest.nextToken
    var hasNext = true

    // The first call is always made, even when the starting token is null, so a flow that is
    // collected yields at least one page.
    while (hasNext) {
        // Each page is requested with a copy of the caller's request that differs only in the
        // token, so every other field stays the same on all pages and the caller's object is never
        // changed.
        val currentRequest = initialRequest.copy {
            nextToken = currentToken
        }
        // Nothing runs until the flow is collected, and collecting it again repeats all the calls
        // from the starting token. A failed call ends the flow with that exception, after the
        // pages already emitted.
        val result = listEntityEvents(currentRequest)
        currentToken = result.nextToken
        // A null or empty token ends the loop, so an empty string from the service counts as the
        // last page. The flow keeps requesting for as long as the service returns non-empty
        // tokens.
        hasNext = !currentToken.isNullOrEmpty()
        // The emit comes after the token is read, so a collector that stops early ends the flow
        // before another request is sent. The page that carried the final token is still emitted.
        emit(result)
    }
}

/**
 * Paginate over [ListEntityEventsResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param block The operation builder
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listEntityEventsPaginated(block: ListEntityEventsRequest.Builder.() -> Unit): Flow<ListEntityEventsResponse> {
    val builder = ListEntityEventsRequest.Builder()
    builder.apply(block)
    // The builder is built once here, so any changes the block makes are fixed before the first
    // page is requested.
    return listEntityEventsPaginated(builder.build())
}

/**
 * Paginate over [ChangeEvent] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @return a flow that can be used to consume the result as they are retrieved
 */
@JvmName("listEntityEventsResponseChangeEvent")
public fun Flow<ListEntityEventsResponse>.changeEvents(): Flow<ChangeEvent> = transform { response ->
    response.changeEvents?.forEach {
        // A page whose list is null contributes no items and does not end the flow, so later pages
        // are still read. An empty list has the same effect.
        emit(it)
    }
}

/**
 * Paginate over [ListServiceDependenciesResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param initialRequest The operation request
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceDependenciesPaginated(initialRequest: ListServiceDependenciesRequest): Flow<ListServiceDependenciesResponse> = flow {
    var currentToken = initialRequest.nextToken
    var hasNext = true

    while (hasNext) {
        val currentRequest = initialRequest.copy {
            nextToken = currentToken
        }
        val result = listServiceDependencies(currentRequest)
        currentToken = result.nextToken
        // A null or empty token ends the loop, so the page that carries it is the last one
        // emitted.
        hasNext = !currentToken.isNullOrEmpty()
        // The emit comes after the token is read, so stopping early skips any further requests.
        emit(result)
    }
}

/**
 * Paginate over [ListServiceDependenciesResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param block The operation builder
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceDependenciesPaginated(block: ListServiceDependenciesRequest.Builder.() -> Unit): Flow<ListServiceDependenciesResponse> {
    val builder = ListServiceDependenciesRequest.Builder()
    builder.apply(block)
    return listServiceDependenciesPaginated(builder.build())
}

/**
 * Paginate over [ServiceDependency] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @return a flow that can be used to consume the result as they are retrieved
 */
@JvmName("listServiceDependenciesResponseServiceDependency")
public fun Flow<ListServiceDependenciesResponse>.serviceDependencies(): Flow<ServiceDependency> = transform { response ->
    response.serviceDependencies?.forEach {
        // A page with a null list adds nothing, and the pages after it are still read.
        emit(it)
    }
}

/**
 * Paginate over [ListServiceDependentsResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param initialRequest The operation request
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceDependentsPaginated(initialRequest: ListServiceDependentsRequest): Flow<ListServiceDependentsResponse> = flow {
    var currentToken = initialRequest.nextToken
    var hasNext = true

    while (hasNext) {
        val currentRequest = initialRequest.copy {
            nextToken = currentToken
        }
        val result = listServiceDependents(currentRequest)
        currentToken = result.nextToken
        // A null or empty token ends the loop, so the page that carries it is the last one
        // emitted.
        hasNext = !currentToken.isNullOrEmpty()
        // The emit comes after the token is read, so stopping early skips any further requests.
        emit(result)
    }
}

/**
 * Paginate over [ListServiceDependentsResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param block The operation builder
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceDependentsPaginated(block: ListServiceDependentsRequest.Builder.() -> Unit): Flow<ListServiceDependentsResponse> {
    val builder = ListServiceDependentsRequest.Builder()
    builder.apply(block)
    return listServiceDependentsPaginated(builder.build())
}

/**
 * Paginate over [ServiceDependent] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @return a flow that can be used to consume the result as they are retrieved
 */
@JvmName("listServiceDependentsResponseServiceDependent")
public fun Flow<ListServiceDependentsResponse>.serviceDependents(): Flow<ServiceDependent> = transform { response ->
    response.serviceDependents?.forEach {
        // A page with a null list adds nothing, and the pages after it are still read.
        emit(it)
    }
}

/**
 * Paginate over [ListServiceLevelObjectiveExclusionWindowsResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param initialRequest The operation request
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceLevelObjectiveExclusionWindowsPaginated(initialRequest: ListServiceLevelObjectiveExclusionWindowsRequest): Flow<ListServiceLevelObjectiveExclusionWindowsResponse> = flow {
    var currentToken = initialRequest.nextToken
    var hasNext = true

    while (hasNext) {
        val currentRequest = initialRequest.copy {
            nextToken = currentToken
        }
        val result = listServiceLevelObjectiveExclusionWindows(currentRequest)
        currentToken = result.nextToken
        // A null or empty token ends the loop, so the page that carries it is the last one
        // emitted.
        hasNext = !currentToken.isNullOrEmpty()
        // The emit comes after the token is read, so stopping early skips any further requests.
        emit(result)
    }
}

/**
 * Paginate over [ListServiceLevelObjectiveExclusionWindowsResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param block The operation builder
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceLevelObjectiveExclusionWindowsPaginated(block: ListServiceLevelObjectiveExclusionWindowsRequest.Builder.() -> Unit): Flow<ListServiceLevelObjectiveExclusionWindowsResponse> {
    val builder = ListServiceLevelObjectiveExclusionWindowsRequest.Builder()
    builder.apply(block)
    return listServiceLevelObjectiveExclusionWindowsPaginated(builder.build())
}

/**
 * Paginate over [ExclusionWindow] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @return a flow that can be used to consume the result as they are retrieved
 */
@JvmName("listServiceLevelObjectiveExclusionWindowsResponseExclusionWindow")
public fun Flow<ListServiceLevelObjectiveExclusionWindowsResponse>.exclusionWindows(): Flow<ExclusionWindow> = transform { response ->
    response.exclusionWindows?.forEach {
        // A page with a null list adds nothing, and the pages after it are still read.
        emit(it)
    }
}

/**
 * Paginate over [ListServiceLevelObjectivesResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param initialRequest The operation request
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceLevelObjectivesPaginated(initialRequest: ListServiceLevelObjectivesRequest = ListServiceLevelObjectivesRequest { }): Flow<ListServiceLevelObjectivesResponse> = flow {
    // The default argument is an empty request, so calling this with no arguments starts at the
    // first page with no filters set.
    var currentToken = initialRequest.nextToken
    var hasNext = true

    while (hasNext) {
        val currentRequest = initialRequest.copy {
            nextToken = currentToken
        }
        val result = listServiceLevelObjectives(currentRequest)
        currentToken = result.nextToken
        // A null or empty token ends the loop, so the page that carries it is the last one
        // emitted.
        hasNext = !currentToken.isNullOrEmpty()
        // The emit comes after the token is read, so stopping early skips any further requests.
        emit(result)
    }
}

/**
 * Paginate over [ListServiceLevelObjectivesResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param block The operation builder
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceLevelObjectivesPaginated(block: ListServiceLevelObjectivesRequest.Builder.() -> Unit): Flow<ListServiceLevelObjectivesResponse> {
    val builder = ListServiceLevelObjectivesRequest.Builder()
    builder.apply(block)
    return listServiceLevelObjectivesPaginated(builder.build())
}

/**
 * Paginate over [ServiceLevelObjectiveSummary] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @return a flow that can be used to consume the result as they are retrieved
 */
@JvmName("listServiceLevelObjectivesResponseServiceLevelObjectiveSummary")
public fun Flow<ListServiceLevelObjectivesResponse>.sloSummaries(): Flow<ServiceLevelObjectiveSummary> = transform { response ->
    response.sloSummaries?.forEach {
        // A page with a null list adds nothing, and the pages after it are still read.
        emit(it)
    }
}

/**
 * Paginate over [ListServiceOperationsResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param initialRequest The operation request
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceOperationsPaginated(initialRequest: ListServiceOperationsRequest): Flow<ListServiceOperationsResponse> = flow {
    var currentToken = initialRequest.nextToken
    var hasNext = true

    while (hasNext) {
        val currentRequest = initialRequest.copy {
            nextToken = currentToken
        }
        val result = listServiceOperations(currentRequest)
        currentToken = result.nextToken
        // A null or empty token ends the loop, so the page that carries it is the last one
        // emitted.
        hasNext = !currentToken.isNullOrEmpty()
        // The emit comes after the token is read, so stopping early skips any further requests.
        emit(result)
    }
}

/**
 * Paginate over [ListServiceOperationsResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param block The operation builder
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceOperationsPaginated(block: ListServiceOperationsRequest.Builder.() -> Unit): Flow<ListServiceOperationsResponse> {
    val builder = ListServiceOperationsRequest.Builder()
    builder.apply(block)
    return listServiceOperationsPaginated(builder.build())
}

/**
 * Paginate over [ServiceOperation] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @return a flow that can be used to consume the result as they are retrieved
 */
@JvmName("listServiceOperationsResponseServiceOperation")
public fun Flow<ListServiceOperationsResponse>.serviceOperations(): Flow<ServiceOperation> = transform { response ->
    response.serviceOperations?.forEach {
        // A page with a null list adds nothing, and the pages after it are still read.
        emit(it)
    }
}

/**
 * Paginate over [ListServicesResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param initialRequest The operation request
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServicesPaginated(initialRequest: ListServicesRequest): Flow<ListServicesResponse> = flow {
    var currentToken = initialRequest.nextToken
    var hasNext = true

    while (hasNext) {
        val currentRequest = initialRequest.copy {
            nextToken = currentToken
        }
        val result = listServices(currentRequest)
        currentToken = result.nextToken
        // A null or empty token ends the loop, so the page that carries it is the last one
        // emitted.
        hasNext = !currentToken.isNullOrEmpty()
        // The emit comes after the token is read, so stopping early skips any further requests.
        emit(result)
    }
}

/**
 * Paginate over [ListServicesResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param block The operation builder
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServicesPaginated(block: ListServicesRequest.Builder.() -> Unit): Flow<ListServicesResponse> {
    val builder = ListServicesRequest.Builder()
    builder.apply(block)
    return listServicesPaginated(builder.build())
}

/**
 * Paginate over [ServiceSummary] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @return a flow that can be used to consume the result as they are retrieved
 */
@JvmName("listServicesResponseServiceSummary")
public fun Flow<ListServicesResponse>.serviceSummaries(): Flow<ServiceSummary> = transform { response ->
    response.serviceSummaries?.forEach {
        // A page with a null list adds nothing, and the pages after it are still read.
        emit(it)
    }
}

/**
 * Paginate over [ListServiceStatesResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param initialRequest The operation request
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceStatesPaginated(initialRequest: ListServiceStatesRequest): Flow<ListServiceStatesResponse> = flow {
    var currentToken = initialRequest.nextToken
    var hasNext = true

    while (hasNext) {
        val currentRequest = initialRequest.copy {
            nextToken = currentToken
        }
        val result = listServiceStates(currentRequest)
        currentToken = result.nextToken
        // A null or empty token ends the loop, so the page that carries it is the last one
        // emitted.
        hasNext = !currentToken.isNullOrEmpty()
        // The emit comes after the token is read, so stopping early skips any further requests.
        emit(result)
    }
}

/**
 * Paginate over [ListServiceStatesResponse] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @param block The operation builder
 * @return a flow that can be used to consume the result as they are retrieved
 */
public fun ApplicationSignalsClient.listServiceStatesPaginated(block: ListServiceStatesRequest.Builder.() -> Unit): Flow<ListServiceStatesResponse> {
    val builder = ListServiceStatesRequest.Builder()
    builder.apply(block)
    return listServiceStatesPaginated(builder.build())
}

/**
 * Paginate over [ServiceState] results.
 *
 * This operation is paginated, returning a [Flow] that can be collected to get each
 * result as it is retrieved from the service.
 *
 * @return a flow that can be used to consume the result as they are retrieved
 */
@JvmName("listServiceStatesResponseServiceState")
public fun Flow<ListServiceStatesResponse>.serviceStates(): Flow<ServiceState> = transform { response ->
    response.serviceStates?.forEach {
        // A page with a null list adds nothing, and the pages after it are still read.
        emit(it)
    }
}
