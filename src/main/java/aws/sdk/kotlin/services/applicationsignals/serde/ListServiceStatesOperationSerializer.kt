/*
 * Builds the /service-states request from a ListServiceStatesRequest, whose body carries only
 * MaxResults and NextToken. serializePageRequestBody omits whichever is null, and jsonRequest
 * receives the path and the bytes.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceStatesRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListServiceStatesOperationSerializer : HttpSerializer.NonStreaming<ListServiceStatesRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceStatesRequest): HttpRequestBuilder =
        jsonRequest("/service-states", serializePageRequestBody(input.maxResults, input.nextToken))
}
