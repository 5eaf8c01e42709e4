/*
 * Writes an AuditTarget as a JSON object with Type and Data members.
 * serializeAuditTargetEntityDocument writes Data as an object holding just the member for the
 * entity's variant. The variant's value then goes to serializeServiceEntityDocument or
 * serializeServiceOperationEntityDocument.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.AuditTarget
import aws.sdk.kotlin.services.applicationsignals.model.AuditTargetEntity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAuditTargetDocument(serializer: Serializer, input: AuditTarget) {
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Data"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(DATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null type or data is left out instead of being written as JSON null, so a target with
        // only type set writes {"Type": ...} alone.
        input.type?.let { field(TYPE_DESCRIPTOR, it) }
        input.data?.let { field(DATA_DESCRIPTOR, it, ::serializeAuditTargetEntityDocument) }
    }
}

/** Writes the entity as an object whose only member names its kind. */
private fun serializeAuditTargetEntityDocument(serializer: Serializer, input: AuditTargetEntity) {
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Service"))
    val SERVICEOPERATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ServiceOperation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICE_DESCRIPTOR)
        field(SERVICEOPERATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Exactly one member is written per entity: Service for the Service variant and
        // ServiceOperation for the ServiceOperation variant.
        when (input) {
            is AuditTargetEntity.Service -> field(SERVICE_DESCRIPTOR, input.value, ::serializeServiceEntityDocument)
            is AuditTargetEntity.ServiceOperation -> field(SERVICEOPERATION_DESCRIPTOR, input.value, ::serializeServiceOperationEntityDocument)
        }
    }
}
