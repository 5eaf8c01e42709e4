/*
 * Reads a ListServiceDependents response. A non-success status is handed to
 * throwApplicationSignalsError, and only after that check does deserializePageDocument parse the
 * body. It fills serviceDependents from the ServiceDependents list using
 * deserializeServiceDependentDocument and sets nextToken. A null payload leaves both null.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependentsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListServiceDependentsOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceDependentsResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceDependentsResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListServiceDependentsResponse.Builder()
        deserializePageDocument(payload, "ServiceDependents", ::deserializeServiceDependentDocument) { items, nextToken ->
            builder.serviceDependents = items
            builder.nextToken = nextToken
        }
        builder.correctErrors()
        return builder.build()
    }
}
