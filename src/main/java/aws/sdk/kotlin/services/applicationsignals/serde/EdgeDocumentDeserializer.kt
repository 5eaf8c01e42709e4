/*
 * Reads an Edge object from JSON, taking SourceNodeId and DestinationNodeId as strings and
 * skipping any other member, then builds after correctErrors().
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.Edge
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEdgeDocument(deserializer: Deserializer): Edge {
    val builder = Edge.Builder()
    val SOURCENODEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceNodeId"))
    val DESTINATIONNODEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationNodeId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCENODEID_DESCRIPTOR)
        field(DESTINATIONNODEID_DESCRIPTOR)
    }

    // Each member is optional in the JSON. For example, {"SourceNodeId":"a","Extra":1} sets only
    // sourceNodeId, skips Extra, and leaves destinationNodeId unset for correctErrors() and
    // build().
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SOURCENODEID_DESCRIPTOR.index -> builder.sourceNodeId = deserializeString()
                DESTINATIONNODEID_DESCRIPTOR.index -> builder.destinationNodeId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called before build() so that any defaults it sets reach the constructor.
    builder.correctErrors()
    return builder.build()
}
