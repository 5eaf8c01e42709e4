/*
 * Reads one JSON object into an AuditFinding, which combines strings, a string-to-string map, a
 * list of auditor results and two nested structures. Scalars and map entries are decoded inline.
 * Each AuditorResults element is handed to deserializeAuditorResultDocument, and DependencyGraph
 * and MetricGraph go to their own document deserializers; all of them share the same deserializer,
 * so they read from its current position. Fields may arrive in any order, unmatched ones are
 * skipped, and the loop ends when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.AuditFinding
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAuditFindingDocument(deserializer: Deserializer): AuditFinding {
    val builder = AuditFinding.Builder()
    val auditorResultsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AuditorResults"))
    val dependencyGraphDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DependencyGraph"))
    val keyAttributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("KeyAttributes"))
    val metricGraphDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MetricGraph"))
    val operationDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Operation"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // Only fields registered here can reach a named branch of the loop below, and anything else
    // that reaches the loop falls through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(auditorResultsDescriptor)
        field(dependencyGraphDescriptor)
        field(keyAttributesDescriptor)
        field(metricGraphDescriptor)
        field(operationDescriptor)
        field(typeDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                auditorResultsDescriptor.index -> builder.auditorResults = deserializer.deserializeList(auditorResultsDescriptor) {
                    val col0 = mutableListOf<aws.sdk.kotlin.services.applicationsignals.model.AuditorResult>()
                    while (hasNextElement()) {
                        // A missing element raises DeserializationException, so the whole finding
                        // fails rather than silently dropping one auditor result.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'AuditorResults'.")
                        }
                        val el0 = deserializeAuditorResultDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                dependencyGraphDescriptor.index -> builder.dependencyGraph =
                    deserializeDependencyGraphDocument(deserializer)
                keyAttributesDescriptor.index -> builder.keyAttributes = deserializer.deserializeMap(keyAttributesDescriptor) {
                    val map0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        // A repeated key overwrites the earlier entry through map0[k0], so
                        // {"Name":"x","Name":"y"} leaves Name=y. A key with no value throws
                        // instead of being stored.
                        val k0 = key()
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'KeyAttributes'.")
                        }
                        val v0 = deserializeString()
                        map0[k0] = v0
                    }
                    map0
                }
                metricGraphDescriptor.index -> builder.metricGraph = deserializeMetricGraphDocument(deserializer)
                operationDescriptor.index -> builder.operation = deserializeString()
                typeDescriptor.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has consumed the whole object, so correctErrors sees every field
    // that was present in the input.
    builder.correctErrors()
    return builder.build()
}
