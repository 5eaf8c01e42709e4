/*
 * Reads a ListEntityEvents HTTP response into ListEntityEventsResponse. A non-success status goes
 * to throwApplicationSignalsError before any parsing. Otherwise deserializePageDocument reads the
 * ChangeEvents list, each element through deserializeChangeEventDocument, plus NextToken. The
 * callback copies both into the builder, leaving either null when the body omits it.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListEntityEventsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListEntityEventsOperationDeserializer : HttpDeserializer.NonStreaming<ListEntityEventsResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEntityEventsResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListEntityEventsResponse.Builder()
        deserializePageDocument(payload, "ChangeEvents", ::deserializeChangeEventDocument) { items, nextToken ->
            builder.changeEvents = items
            builder.nextToken = nextToken
        }
        builder.correctErrors()
        return builder.build()
    }
}
