package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.StartDiscoveryRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartDiscoveryOperationSerializer : HttpSerializer.NonStreaming<StartDiscoveryRequest> {
    // The request has no members, so its body is an empty JSON object.
    override fun serialize(context: ExecutionContext, input: StartDiscoveryRequest): HttpRequestBuilder =
        jsonRequest("/start-discovery", "{}".encodeToByteArray())
}
