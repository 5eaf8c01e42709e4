/*
 * Turns a BatchUpdateExclusionWindowsRequest into an HTTP request whose method and path are fixed,
 * and whose body is the JSON bytes that serializeBatchUpdateExclusionWindowsOperationBody builds
 * from the same context and input.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.BatchUpdateExclusionWindowsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BatchUpdateExclusionWindowsOperationSerializer : HttpSerializer.NonStreaming<BatchUpdateExclusionWindowsRequest> {
    override fun serialize(context: ExecutionContext, input: BatchUpdateExclusionWindowsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = aws.smithy.kotlin.runtime.http.HttpMethod.PATCH
        builder.url.path.encoded = "/exclusion-windows"
        builder.body = HttpBody.fromBytes(serializeBatchUpdateExclusionWindowsOperationBody(context, input))
        // A JSON content type is added only when a body exists, and setMissing leaves any
        // Content-Type already on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
