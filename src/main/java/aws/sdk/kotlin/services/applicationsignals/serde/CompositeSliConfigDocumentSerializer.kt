/*
 * Writes a CompositeSliConfig as a struct with SelectionConfig and Components keys, passing each
 * nested value to its own serializer function; null properties are left out rather than written as
 * nulls.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.CompositeSliConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeCompositeSliConfigDocument(serializer: Serializer, input: CompositeSliConfig) {
    val COMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Components"))
    val SELECTIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SelectionConfig"))
    // The descriptor lists both fields, but the order of calls in the struct body decides the
    // write order, so SelectionConfig is written before Components.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTS_DESCRIPTOR)
        field(SELECTIONCONFIG_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            input.selectionConfig?.let { field(SELECTIONCONFIG_DESCRIPTOR, it, ::serializeSelectionConfigDocument) }
            // Each component is wrapped with asSdkSerializable so the list writer calls
            // serializeCompositeSliComponentDocument once per element.
            input.components?.let { listField(COMPONENTS_DESCRIPTOR) { for (el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeCompositeSliComponentDocument))
            }}}
        }
        .endStruct()
}
