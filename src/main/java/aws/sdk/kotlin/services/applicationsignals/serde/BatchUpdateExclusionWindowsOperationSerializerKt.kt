/*
 * Writes the request's JSON body as one object with up to three list members, each written only
 * when its property is non-null. Each exclusion window is handed to
 * serializeExclusionWindowDocument through asSdkSerializable, while SLO identifiers are written as
 * plain strings. The finished buffer is returned as bytes.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.BatchUpdateExclusionWindowsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeBatchUpdateExclusionWindowsOperationBody(context: ExecutionContext, input: BatchUpdateExclusionWindowsRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        // Each descriptor pairs a JSON member name with the list kind. All three are registered in
        // OBJ_DESCRIPTOR below, so beginStruct knows every member the object can hold.
        val ADDEXCLUSIONWINDOWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AddExclusionWindows"))
        val REMOVEEXCLUSIONWINDOWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RemoveExclusionWindows"))
        val SLOIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SloIds"))
        val OBJ_DESCRIPTOR = run {
            val builder = SdkObjectDescriptor.Builder()
            builder.field(ADDEXCLUSIONWINDOWS_DESCRIPTOR)
            builder.field(REMOVEEXCLUSIONWINDOWS_DESCRIPTOR)
            builder.field(SLOIDS_DESCRIPTOR)
            builder.build()
        }
        val objCtx = serializer.beginStruct(OBJ_DESCRIPTOR)
        // A null list leaves its key out of the object entirely, while an empty but non-null list
        // still goes through listField, with nothing for forEach to write.
        input.addExclusionWindows?.let {
            objCtx.listField(ADDEXCLUSIONWINDOWS_DESCRIPTOR) { it.forEach { el -> serializeSdkSerializable(el.asSdkSerializable(::serializeExclusionWindowDocument)) } }
        }
        input.removeExclusionWindows?.let {
            objCtx.listField(REMOVEEXCLUSIONWINDOWS_DESCRIPTOR) { it.forEach { el -> serializeSdkSerializable(el.asSdkSerializable(::serializeExclusionWindowDocument)) } }
        }
        input.sloIds?.let {
            objCtx.listField(SLOIDS_DESCRIPTOR) { it.forEach { el -> serializeString(el) } }
        }
        // endStruct closes the object before toByteArray reads the buffer.
        objCtx.endStruct()
    }

    return serializer.toByteArray()
}
