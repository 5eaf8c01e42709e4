/*
 * Serializes a ListServiceOperationsRequest for /service-operations. serializePageRequestBody puts
 * MaxResults, NextToken and the keyAttributes map, named KeyAttributes, into the body and leaves
 * out null members. A null map omits the KeyAttributes key entirely.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceOperationsRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListServiceOperationsOperationSerializer : HttpSerializer.NonStreaming<ListServiceOperationsRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceOperationsRequest): HttpRequestBuilder =
        jsonRequest("/service-operations", serializePageRequestBody(input.maxResults, input.nextToken, "KeyAttributes" to input.keyAttributes))
}
