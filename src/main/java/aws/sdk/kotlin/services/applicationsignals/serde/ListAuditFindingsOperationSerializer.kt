/*
 * Turns a ListAuditFindingsRequest into an HTTP request for the /audit-findings path. serialize
 * builds the JSON body through serializeListAuditFindingsOperationBody and hands the path and the
 * bytes to jsonRequest. The body function declares one descriptor per member and registers all
 * seven in the object descriptor. It then writes only the members that are not null.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ListAuditFindingsRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ListAuditFindingsOperationSerializer : HttpSerializer.NonStreaming<ListAuditFindingsRequest> {
    override fun serialize(context: ExecutionContext, input: ListAuditFindingsRequest): HttpRequestBuilder =
        jsonRequest("/audit-findings", serializeListAuditFindingsOperationBody(context, input))
}

/**
 * A null member is left out of the JSON object entirely, while a non-null list is written even
 * when it holds no elements.
 */
internal fun serializeListAuditFindingsOperationBody(context: ExecutionContext, input: ListAuditFindingsRequest): ByteArray {
    val serializer = JsonSerializer()
    val AUDITTARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AuditTargets"))
    val AUDITORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Auditors"))
    val DETAILLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DetailLevel"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDITTARGETS_DESCRIPTOR)
        field(AUDITORS_DESCRIPTOR)
        field(DETAILLEVEL_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each audit target is written as a nested object by serializeAuditTargetDocument, wrapped
        // so the list writer can call it once per element.
        input.auditTargets?.let { listField(AUDITTARGETS_DESCRIPTOR) { it.forEach { el -> serializeSdkSerializable(el.asSdkSerializable(::serializeAuditTargetDocument)) } } }
        input.auditors?.let { listField(AUDITORS_DESCRIPTOR) { it.forEach { el -> serializeString(el) } } }
        // Writes the enum's value property rather than the enum object itself.
        input.detailLevel?.let { field(DETAILLEVEL_DESCRIPTOR, it.value) }
        // Timestamps travel as epoch seconds.
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it.epochSeconds) }
        // epochSeconds is a whole number, so any fraction of a second is dropped: an instant 12.5
        // seconds past the epoch is sent as 12.
        input.endTime?.let { field(ENDTIME_DESCRIPTOR, it.epochSeconds) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
