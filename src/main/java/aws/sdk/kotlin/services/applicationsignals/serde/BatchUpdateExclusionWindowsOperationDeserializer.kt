/*
 * Reads the BatchUpdateExclusionWindows response. deserialize first hands any non-success status
 * to throwApplicationSignalsError. Otherwise it fills a response builder from the JSON body,
 * applies correctErrors() and builds. The body reader takes the Errors and SloIds lists, reads
 * each Errors element through deserializeBatchUpdateExclusionWindowsErrorDocument, and skips
 * unrecognised members.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.BatchUpdateExclusionWindowsError
import aws.sdk.kotlin.services.applicationsignals.model.BatchUpdateExclusionWindowsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class BatchUpdateExclusionWindowsOperationDeserializer : HttpDeserializer.NonStreaming<BatchUpdateExclusionWindowsResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchUpdateExclusionWindowsResponse {
        // throwApplicationSignalsError returns Nothing, so the code below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = BatchUpdateExclusionWindowsResponse.Builder()
        // A null payload leaves the builder untouched, and correctErrors() then runs on that empty
        // builder.
        if (payload != null) deserializeBatchUpdateExclusionWindowsOperationBody(builder, payload)
        // Runs before build() so that any defaults it sets are in place when the response is
        // constructed.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeBatchUpdateExclusionWindowsOperationBody(builder: BatchUpdateExclusionWindowsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Errors"))
    val SLOIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SloIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORS_DESCRIPTOR)
        field(SLOIDS_DESCRIPTOR)
    }

    // The loop reads members in any order until findNextFieldIndex() returns null at the end of
    // the object. An unrecognised member is skipped whole with skipValue().
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORS_DESCRIPTOR.index -> builder.errors = deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                    val col0 = mutableListOf<BatchUpdateExclusionWindowsError>()
                    while (hasNextElement()) {
                        // A JSON null inside the list fails the whole response with
                        // DeserializationException instead of adding a null element; for example,
                        // "Errors":[{...},null] throws at the second element.
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'Errors'.") }
                        col0.add(deserializeBatchUpdateExclusionWindowsErrorDocument(deserializer))
                    }
                    col0
                }
                // SloIds elements are read as plain strings, with the same null-element rule as
                // Errors.
                SLOIDS_DESCRIPTOR.index -> builder.sloIds = deserializer.deserializeList(SLOIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'SloIds'.") }
                        col0.add(deserializeString())
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Reads one Errors element. Its three string members are optional in the JSON, and correctErrors()
 * runs before build() as in the response path.
 */
private fun deserializeBatchUpdateExclusionWindowsErrorDocument(deserializer: Deserializer): BatchUpdateExclusionWindowsError {
    val builder = BatchUpdateExclusionWindowsError.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val SLOID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SloId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(SLOID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                SLOID_DESCRIPTOR.index -> builder.sloId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
