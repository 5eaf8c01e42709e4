/*
 * Writes a ServiceOperationEntity as a JSON object with a nested Service object and two string
 * members, leaving out any member whose property is null.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ServiceOperationEntity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeServiceOperationEntityDocument(serializer: Serializer, input: ServiceOperationEntity) {
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Service"))
    val OPERATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Operation"))
    val METRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MetricType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICE_DESCRIPTOR)
        field(OPERATION_DESCRIPTOR)
        field(METRICTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested Service struct is written through serializeServiceEntityDocument, passed as a
        // function reference. This overload of field comes from the imported runtime extension and
        // writes a child object under the Service key.
        input.service?.let { field(SERVICE_DESCRIPTOR, it, ::serializeServiceEntityDocument) }
        input.operation?.let { field(OPERATION_DESCRIPTOR, it) }
        input.metricType?.let { field(METRICTYPE_DESCRIPTOR, it) }
    }
}
