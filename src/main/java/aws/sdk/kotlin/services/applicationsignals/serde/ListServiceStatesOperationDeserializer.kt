/*
 * Reads a ListServiceStates response. A non-success status reaches throwApplicationSignalsError
 * before parsing. Otherwise deserializePageDocument reads ServiceStates via
 * deserializeServiceStateDocument, plus NextToken, into the builder. For example, a body of
 * {"NextToken":"t"} yields a null serviceStates and a nextToken of t.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceStatesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListServiceStatesOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceStatesResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceStatesResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListServiceStatesResponse.Builder()
        deserializePageDocument(payload, "ServiceStates", ::deserializeServiceStateDocument) { items, nextToken ->
            builder.serviceStates = items
            builder.nextToken = nextToken
        }
        builder.correctErrors()
        return builder.build()
    }
}
