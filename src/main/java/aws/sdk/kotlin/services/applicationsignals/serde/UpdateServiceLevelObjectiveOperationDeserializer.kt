/*
 * Turns the HTTP response of the UpdateServiceLevelObjective operation into a response object. Any
 * status outside the success range is passed to throwApplicationSignalsError before a builder is
 * made. Otherwise the JSON body, if present, is parsed for its Slo member, which
 * deserializeServiceLevelObjectiveDocument reads, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.UpdateServiceLevelObjectiveResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class UpdateServiceLevelObjectiveOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceLevelObjectiveResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceLevelObjectiveResponse {
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = UpdateServiceLevelObjectiveResponse.Builder()
        // A null payload skips parsing entirely, so slo is never assigned and only correctErrors
        // shapes the result.
        if (payload != null) deserializeUpdateServiceLevelObjectiveOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Builds its own JsonDeserializer over the raw bytes and fills the builder passed in. Every
 * top-level key other than Slo is skipped.
 */
private fun deserializeUpdateServiceLevelObjectiveOperationBody(builder: UpdateServiceLevelObjectiveResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SLO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Slo"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SLO_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SLO_DESCRIPTOR.index -> builder.slo = deserializeServiceLevelObjectiveDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
