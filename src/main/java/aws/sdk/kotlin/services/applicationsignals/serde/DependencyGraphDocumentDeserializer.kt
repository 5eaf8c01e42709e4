/*
 * Reads a DependencyGraph struct field by field, collecting the Edges and Nodes arrays into lists.
 * Each element is parsed by deserializeEdgeDocument or deserializeNodeDocument on the same
 * deserializer. Fields missing from the descriptor are skipped, and the loop ends when
 * findNextFieldIndex returns null, after which the builder is corrected and built. An absent array
 * leaves its builder property unset, while an empty array gives an empty list.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.DependencyGraph
import aws.sdk.kotlin.services.applicationsignals.model.Edge
import aws.sdk.kotlin.services.applicationsignals.model.Node
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeDependencyGraphDocument(deserializer: Deserializer): DependencyGraph {
    val builder = DependencyGraph.Builder()
    val EDGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Edges"))
    val NODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Nodes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EDGES_DESCRIPTOR)
        field(NODES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The element parser reads from the outer deserializer, so each call must consume
                // exactly one element before hasNextElement is checked again.
                EDGES_DESCRIPTOR.index -> builder.edges = deserializer.deserializeList(EDGES_DESCRIPTOR) {
                    val col0 = mutableListOf<Edge>()
                    while (hasNextElement()) {
                        // A null entry such as [edgeA, null] fails the whole response rather than
                        // being dropped from the list.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Edges'.")
                        val el0 = deserializeEdgeDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                NODES_DESCRIPTOR.index -> builder.nodes = deserializer.deserializeList(NODES_DESCRIPTOR) {
                    val col0 = mutableListOf<Node>()
                    while (hasNextElement()) {
                        // Same null rule as Edges: one null node rejects the entire graph.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Nodes'.")
                        val el0 = deserializeNodeDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // A null index means no fields remain; without this break the loop would never
                // end.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
