/*
 * Reads a ListServiceOperations response. The status is checked first, and a failure goes to
 * throwApplicationSignalsError. On success, deserializePageDocument parses the ServiceOperations
 * list, each element through deserializeServiceOperationDocument, along with NextToken, and skips
 * unknown members. The callback copies both onto the builder before build().
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceOperationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListServiceOperationsOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceOperationsResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceOperationsResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListServiceOperationsResponse.Builder()
        deserializePageDocument(payload, "ServiceOperations", ::deserializeServiceOperationDocument) { items, nextToken ->
            builder.serviceOperations = items
            builder.nextToken = nextToken
        }
        builder.correctErrors()
        return builder.build()
    }
}
