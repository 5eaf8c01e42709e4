/*
 * Reads a ListServices response into ListServicesResponse. The status check runs first and sends a
 * failure to throwApplicationSignalsError. A successful body is parsed by deserializePageDocument,
 * which reads ServiceSummaries through deserializeServiceSummaryDocument, along with NextToken. An
 * empty list in the body gives an empty serviceSummaries, not a null one.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServicesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListServicesOperationDeserializer : HttpDeserializer.NonStreaming<ListServicesResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServicesResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListServicesResponse.Builder()
        deserializePageDocument(payload, "ServiceSummaries", ::deserializeServiceSummaryDocument) { items, nextToken ->
            builder.serviceSummaries = items
            builder.nextToken = nextToken
        }
        builder.correctErrors()
        return builder.build()
    }
}
