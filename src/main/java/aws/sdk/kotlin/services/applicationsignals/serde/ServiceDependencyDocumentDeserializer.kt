/*
 * Reads one ServiceDependency object from a JSON-style Deserializer into a
 * ServiceDependency.Builder, then builds it. The four field descriptors are registered on one
 * object descriptor. A loop then matches each incoming field against them and hands it to the
 * matching builder property, using nested map or list readers where needed. Each MetricReferences
 * element is handed to deserializeMetricReferenceDocument on the same deserializer. Unknown fields
 * are skipped. The builder's correctErrors runs only after the whole object has been read.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.MetricReference
import aws.sdk.kotlin.services.applicationsignals.model.ServiceDependency
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeServiceDependencyDocument(deserializer: Deserializer) : ServiceDependency {
    val builder = ServiceDependency.Builder()
    // Descriptors are built fresh on each call, and each JsonSerialName must match the incoming
    // key exactly, so "dependencyKeyAttributes" in lower case would not match and would be
    // skipped.
    val DEPENDENCYKEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("DependencyKeyAttributes"))
    val DEPENDENCYOPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DependencyOperationName"))
    val METRICREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MetricReferences"))
    val OPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationName"))
    // Registering the descriptors here is what lets findNextFieldIndex map a key name to the index
    // that the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build{
        field(DEPENDENCYKEYATTRIBUTES_DESCRIPTOR)
        field(DEPENDENCYOPERATIONNAME_DESCRIPTOR)
        field(METRICREFERENCES_DESCRIPTOR)
        field(OPERATIONNAME_DESCRIPTOR)

    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass consumes exactly one field, and the loop only exits through the null branch
        // once the object has no more fields.
        loop@while (true) {
            when(findNextFieldIndex()) {
                DEPENDENCYKEYATTRIBUTES_DESCRIPTOR.index -> builder.dependencyKeyAttributes =
                    deserializer.deserializeMap(DEPENDENCYKEYATTRIBUTES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A JSON null value is rejected with an exception rather than stored,
                            // so the map holds only non-null strings; a repeated key overwrites,
                            // so {"a":"x","a":"y"} yields a to y.
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'DependencyKeyAttributes'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                // If a field appears twice, the later assignment replaces the earlier one.
                DEPENDENCYOPERATIONNAME_DESCRIPTOR.index -> builder.dependencyOperationName = deserializeString()
                METRICREFERENCES_DESCRIPTOR.index -> builder.metricReferences =
                    deserializer.deserializeList(METRICREFERENCES_DESCRIPTOR) {
                        val col0 = mutableListOf<MetricReference>()
                        while (hasNextElement()) {
                            // A null list element aborts the whole read; each non-null element is
                            // parsed as a nested object, in arrival order.
                            val el0 = if (nextHasValue()) { deserializeMetricReferenceDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'MetricReferences'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                OPERATIONNAME_DESCRIPTOR.index -> builder.operationName = deserializeString()

                // null marks the end of the object, and the else branch discards any key that was
                // not registered, including its nested content.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called once after every field has been assigned, so it sees the final builder state.
    builder.correctErrors()
    return builder.build()
}
