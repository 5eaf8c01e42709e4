/*
 * Reads a ListServiceLevelObjectiveExclusionWindows response. A failed status is routed to
 * throwApplicationSignalsError before the body is touched. Otherwise deserializePageDocument reads
 * the ExclusionWindows list through deserializeExclusionWindowDocument, along with NextToken, and
 * its callback stores both on the builder. Members other than those two are skipped, and a null
 * list element raises DeserializationException.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceLevelObjectiveExclusionWindowsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListServiceLevelObjectiveExclusionWindowsOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceLevelObjectiveExclusionWindowsResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceLevelObjectiveExclusionWindowsResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListServiceLevelObjectiveExclusionWindowsResponse.Builder()
        deserializePageDocument(payload, "ExclusionWindows", ::deserializeExclusionWindowDocument) { items, nextToken ->
            builder.exclusionWindows = items
            builder.nextToken = nextToken
        }
        builder.correctErrors()
        return builder.build()
    }
}
