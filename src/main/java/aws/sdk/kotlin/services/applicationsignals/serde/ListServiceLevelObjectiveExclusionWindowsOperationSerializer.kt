/*
 * Builds the /slo-exclusion-windows request, passing no named map. The id goes into the body as Id
 * beside MaxResults and NextToken, each written only when it is not null, and jsonRequest takes
 * the path and the body.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectiveExclusionWindowsRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListServiceLevelObjectiveExclusionWindowsOperationSerializer : HttpSerializer.NonStreaming<ListServiceLevelObjectiveExclusionWindowsRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceLevelObjectiveExclusionWindowsRequest): HttpRequestBuilder =
        jsonRequest("/slo-exclusion-windows", serializePageRequestBody(input.maxResults, input.nextToken, id = input.id))
}
