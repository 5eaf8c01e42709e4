/*
 * Reads the ListAuditFindings response. deserialize sends any non-success status to
 * throwApplicationSignalsError. Otherwise it fills a response builder from the JSON body, runs
 * correctErrors() and builds. The body reader collects AuditFindings through
 * deserializeAuditFindingDocument, StartTime and EndTime as whole epoch seconds, and NextToken as
 * a string, skipping other members.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.AuditFinding
import aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public class ListAuditFindingsOperationDeserializer : HttpDeserializer.NonStreaming<ListAuditFindingsResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAuditFindingsResponse {
        // Because the error function returns Nothing, a failed call never reaches the builder.
        if (!call.response.status.isSuccess()) { throwApplicationSignalsError(context, call, payload) }
        val builder = ListAuditFindingsResponse.Builder()
        // A response with no payload builds from an untouched builder after correctErrors().
        if (payload != null) deserializeListAuditFindingsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Only fills the builder; the caller runs correctErrors() and build() afterwards.
 */
private fun deserializeListAuditFindingsOperationBody(builder: ListAuditFindingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AUDITFINDINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AuditFindings"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDITFINDINGS_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // The loop reads members in any order until findNextFieldIndex() returns null. A repeated
    // member overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each AuditFindings element is read as a full object. A JSON null element throws
                // DeserializationException and fails the whole response.
                AUDITFINDINGS_DESCRIPTOR.index -> builder.auditFindings = deserializer.deserializeList(AUDITFINDINGS_DESCRIPTOR) {
                    val col0 = mutableListOf<AuditFinding>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'AuditFindings'.") }
                        col0.add(deserializeAuditFindingDocument(deserializer))
                    }
                    col0
                }
                // Timestamps travel as epoch seconds.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = Instant.fromEpochSeconds(deserializeLong())
                // EndTime uses the same seconds encoding, so 1800 gives the Instant thirty minutes
                // after the Unix epoch.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = Instant.fromEpochSeconds(deserializeLong())
                // NextToken is stored exactly as the server sent it, with no decoding.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
