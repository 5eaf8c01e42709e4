/*
 * Writes a ServiceEntity as one JSON object with up to four string members, and emits each member
 * only when its property is non-null.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ServiceEntity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeServiceEntityDocument(serializer: Serializer, input: ServiceEntity) {
    val AWSACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AwsAccountId"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Environment"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // These registrations give each descriptor its place in the object descriptor. The order in
    // which values are written below is set separately, by the order of the field calls.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(AWSACCOUNTID_DESCRIPTOR)
                field(ENVIRONMENT_DESCRIPTOR)
                field(NAME_DESCRIPTOR)
                field(TYPE_DESCRIPTOR)
            }
                // Members are written in the order Type, Name, Environment, AwsAccountId. For
                // example, an entity with only name and type set produces Type followed by Name.
                serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null property writes nothing, so an entity whose properties are all null
            // serializes as an empty object.
            if (input.type != null) {
                field(TYPE_DESCRIPTOR, input.type)
            }
            if (input.name != null) {
                field(NAME_DESCRIPTOR, input.name)
            }
            if (input.environment != null) {
                field(ENVIRONMENT_DESCRIPTOR, input.environment)
            }
            if (input.awsAccountId != null) {
                field(AWSACCOUNTID_DESCRIPTOR, input.awsAccountId)
            }
        }
    }
