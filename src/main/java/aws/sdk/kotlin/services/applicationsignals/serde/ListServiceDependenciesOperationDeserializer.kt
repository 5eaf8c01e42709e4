/*
 * Reads a ListServiceDependencies response into its response type. A non-success status is passed
 * to throwApplicationSignalsError first. A successful body is read by deserializePageDocument,
 * which fills serviceDependencies from the ServiceDependencies list via
 * deserializeServiceDependencyDocument and sets nextToken. It skips other members and throws
 * DeserializationException on a null list element.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListServiceDependenciesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListServiceDependenciesOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceDependenciesResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceDependenciesResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListServiceDependenciesResponse.Builder()
        deserializePageDocument(payload, "ServiceDependencies", ::deserializeServiceDependencyDocument) { items, nextToken ->
            builder.serviceDependencies = items
            builder.nextToken = nextToken
        }
        builder.correctErrors()
        return builder.build()
    }
}
