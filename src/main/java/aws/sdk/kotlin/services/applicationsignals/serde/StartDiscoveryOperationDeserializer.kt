/*
 * Turns a StartDiscovery HTTP response into a StartDiscoveryResponse and sends any non-success
 * status to the service-wide error handler. No fields are read on success, so the payload is
 * ignored and an empty builder is built.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.StartDiscoveryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class StartDiscoveryOperationDeserializer : HttpDeserializer.NonStreaming<StartDiscoveryResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartDiscoveryResponse {
        val response = call.response
        // throwStartDiscoveryError returns Nothing, so a failing status never reaches the builder
        // below.
        if (!response.status.isSuccess()) { throwStartDiscoveryError(context, call, payload) }

        val builder = StartDiscoveryResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwStartDiscoveryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwApplicationSignalsError(context, call, payload)
