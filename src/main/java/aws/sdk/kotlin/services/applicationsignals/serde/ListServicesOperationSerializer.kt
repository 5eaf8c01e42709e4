/*
 * Serializes a ListServicesRequest for /services. serializePageRequestBody writes MaxResults and
 * NextToken, skipping either when null, and jsonRequest pairs that body with the path.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServicesRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListServicesOperationSerializer : HttpSerializer.NonStreaming<ListServicesRequest> {
    override fun serialize(context: ExecutionContext, input: ListServicesRequest): HttpRequestBuilder =
        jsonRequest("/services", serializePageRequestBody(input.maxResults, input.nextToken))
}
