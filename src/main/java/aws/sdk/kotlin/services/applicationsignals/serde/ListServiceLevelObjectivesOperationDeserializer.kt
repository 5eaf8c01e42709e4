/*
 * Reads a ListServiceLevelObjectives response into its response type. A non-success status is
 * handed to throwApplicationSignalsError ahead of parsing. A successful body goes through
 * deserializePageDocument, which reads the SloSummaries list with
 * deserializeServiceLevelObjectiveSummaryDocument, along with NextToken. The callback sets
 * sloSummaries and nextToken, and either stays null when the body leaves it out.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectivesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListServiceLevelObjectivesOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceLevelObjectivesResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceLevelObjectivesResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListServiceLevelObjectivesResponse.Builder()
        deserializePageDocument(payload, "SloSummaries", ::deserializeServiceLevelObjectiveSummaryDocument) { items, nextToken ->
            builder.sloSummaries = items
            builder.nextToken = nextToken
        }
        builder.correctErrors()
        return builder.build()
    }
}
