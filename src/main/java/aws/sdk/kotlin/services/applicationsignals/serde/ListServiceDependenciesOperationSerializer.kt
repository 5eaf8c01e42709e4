/*
 * Serializes a ListServiceDependenciesRequest for the /service-dependencies path.
 * serializePageRequestBody writes MaxResults, NextToken and the keyAttributes map under
 * KeyAttributes, omitting any that are null, and jsonRequest then takes the path and the body.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependenciesRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListServiceDependenciesOperationSerializer : HttpSerializer.NonStreaming<ListServiceDependenciesRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceDependenciesRequest): HttpRequestBuilder =
        jsonRequest("/service-dependencies", serializePageRequestBody(input.maxResults, input.nextToken, "KeyAttributes" to input.keyAttributes))
}
