/*
 * Reads one JSON object into a ServiceGroup by matching each of four string members to its builder
 * property through the descriptor index, and skips unknown members. deserializeServiceDocument
 * calls it once per non-null ServiceGroups element, passing the same deserializer, so it must stop
 * exactly at the end of that element's object.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.ServiceGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceGroupDocument(deserializer: Deserializer): ServiceGroup {
    val builder = ServiceGroup.Builder()
        val GROUPIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupIdentifier"))
        val GROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupName"))
        val GROUPSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupSource"))
        val GROUPVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GroupValue"))
    // The when branches below compare against the indices that these field registrations assign to
    // the descriptors.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(GROUPIDENTIFIER_DESCRIPTOR)
                field(GROUPNAME_DESCRIPTOR)
                field(GROUPSOURCE_DESCRIPTOR)
                field(GROUPVALUE_DESCRIPTOR)
            }
                deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // The loop ends when findNextFieldIndex returns null at the end of the object. Any
            // member outside the four descriptors has its value skipped so the reader stays in
            // step.
            loop@while(true) {
                when(findNextFieldIndex()) {
                    // If a member appears twice, the later value overwrites the earlier one.
                    // Absent members leave their builder property unset.
                    GROUPIDENTIFIER_DESCRIPTOR.index -> builder.groupIdentifier = deserializeString()
                    GROUPNAME_DESCRIPTOR.index -> builder.groupName = deserializeString()
                    GROUPSOURCE_DESCRIPTOR.index -> builder.groupSource = deserializeString()
                    GROUPVALUE_DESCRIPTOR.index -> builder.groupValue = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // This is applied to the builder after the object has been fully read, before build
        // returns the ServiceGroup to the caller's list loop.
        builder.correctErrors()
        return builder.build()
}
