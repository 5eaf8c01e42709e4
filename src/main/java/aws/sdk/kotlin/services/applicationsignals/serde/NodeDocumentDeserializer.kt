/*
 * Reads one Node object from JSON: NodeId and Name as strings, and KeyAttributes as a map of
 * string to string. Unknown members are skipped. The loop ends when findNextFieldIndex reports the
 * end of the object, after which the builder is built.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.Node
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNodeDocument(deserializer: Deserializer): Node {
    val builder = Node.Builder()
    val NODEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NodeId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val KEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("KeyAttributes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NODEID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(KEYATTRIBUTES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NODEID_DESCRIPTOR.index -> builder.nodeId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The map is built fresh for each occurrence, so a second KeyAttributes member
                // replaces the first rather than merging into it.
                KEYATTRIBUTES_DESCRIPTOR.index -> builder.keyAttributes = deserializer.deserializeMap(KEYATTRIBUTES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A null value, as in {"a": null}, fails the whole read with
                        // DeserializationException rather than storing a null entry.
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'KeyAttributes'.") }
                        // A repeated key overwrites the earlier entry: {"a":"1","a":"2"} maps a to
                        // 2.
                        map0[k0] = deserializeString()
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
