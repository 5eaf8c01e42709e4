/*
 * Reads one ServiceDependent object from a Deserializer in the same way as the dependency reader,
 * filling a ServiceDependent.Builder field by field. Registered descriptors let findNextFieldIndex
 * turn each key into an index. The when dispatch then routes DependentKeyAttributes through a
 * string map reader and MetricReferences through a list reader that calls
 * deserializeMetricReferenceDocument per element. Any other key is skipped, and correctErrors runs
 * before build.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.MetricReference
import aws.sdk.kotlin.services.applicationsignals.model.ServiceDependent
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeServiceDependentDocument(deserializer: Deserializer) : ServiceDependent {
    val builder = ServiceDependent.Builder()
    // Serial names are matched exactly against incoming keys, and a key matching none of the four
    // falls to skipValue.
    val DEPENDENTKEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("DependentKeyAttributes"))
    val DEPENDENTOPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DependentOperationName"))
    val METRICREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MetricReferences"))
    val OPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationName"))
    // The descriptor indices used by the when branches only resolve because each descriptor is
    // added here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build{
        field(DEPENDENTKEYATTRIBUTES_DESCRIPTOR)
        field(DEPENDENTOPERATIONNAME_DESCRIPTOR)
        field(METRICREFERENCES_DESCRIPTOR)
        field(OPERATIONNAME_DESCRIPTOR)

    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex reports no further field.
        loop@while (true) {
            when(findNextFieldIndex()) {
                DEPENDENTKEYATTRIBUTES_DESCRIPTOR.index -> builder.dependentKeyAttributes =
                    deserializer.deserializeMap(DEPENDENTKEYATTRIBUTES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // An entry whose value is null throws DeserializationException, and a
                            // later duplicate key replaces the earlier value in map0.
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'DependentKeyAttributes'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                // The last occurrence of a repeated scalar field wins.
                DEPENDENTOPERATIONNAME_DESCRIPTOR.index -> builder.dependentOperationName = deserializeString()
                METRICREFERENCES_DESCRIPTOR.index -> builder.metricReferences =
                    deserializer.deserializeList(METRICREFERENCES_DESCRIPTOR) {
                        val col0 = mutableListOf<MetricReference>()
                        while (hasNextElement()) {
                            // Elements keep their input order, and one null element fails the
                            // whole response rather than being dropped.
                            val el0 = if (nextHasValue()) { deserializeMetricReferenceDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'MetricReferences'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                OPERATIONNAME_DESCRIPTOR.index -> builder.operationName = deserializeString()

                // null ends the loop, while unregistered keys are consumed by skipValue so reading
                // can continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once, after the loop, on the fully populated builder.
    builder.correctErrors()
    return builder.build()
}
