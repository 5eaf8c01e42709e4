/*
 * Builds the request for /events from a ListEntityEventsRequest. serializePageRequestBody writes
 * MaxResults, NextToken and the entity map under the Entity key, omitting each null member, and
 * jsonRequest takes the path and the bytes.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListEntityEventsRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListEntityEventsOperationSerializer : HttpSerializer.NonStreaming<ListEntityEventsRequest> {
    override fun serialize(context: ExecutionContext, input: ListEntityEventsRequest): HttpRequestBuilder =
        jsonRequest("/events", serializePageRequestBody(input.maxResults, input.nextToken, "Entity" to input.entity))
}
