/*
 * Builds the /slos request from a ListServiceLevelObjectivesRequest. The body holds only
 * MaxResults and NextToken, each omitted when null, so with neither set the body is an empty JSON
 * object.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectivesRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListServiceLevelObjectivesOperationSerializer : HttpSerializer.NonStreaming<ListServiceLevelObjectivesRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceLevelObjectivesRequest): HttpRequestBuilder =
        jsonRequest("/slos", serializePageRequestBody(input.maxResults, input.nextToken))
}
