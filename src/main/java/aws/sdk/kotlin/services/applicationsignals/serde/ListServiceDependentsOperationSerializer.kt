/*
 * Serializes a ListServiceDependentsRequest for /service-dependents. The shared page body carries
 * MaxResults, NextToken and keyAttributes under the KeyAttributes key, each omitted when null, and
 * jsonRequest pairs that body with the path.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependentsRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListServiceDependentsOperationSerializer : HttpSerializer.NonStreaming<ListServiceDependentsRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceDependentsRequest): HttpRequestBuilder =
        jsonRequest("/service-dependents", serializePageRequestBody(input.maxResults, input.nextToken, "KeyAttributes" to input.keyAttributes))
}
