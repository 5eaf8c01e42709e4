/*
 * Reads one JSON object into a Service. It builds field descriptors, registers them in an object
 * descriptor, then loops over the fields the deserializer reports and fills a Service.Builder. Two
 * list fields hold string maps that are decoded inline, and one field is a single flat string map.
 * Two lists of structures pass each element to deserializeMetricReferenceDocument or
 * deserializeServiceGroupDocument on the same deserializer, so each helper must consume exactly
 * one element. Unknown fields are skipped, and JSON nulls inside lists and maps are consumed and
 * dropped.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.MetricReference
import aws.sdk.kotlin.services.applicationsignals.model.Service
import aws.sdk.kotlin.services.applicationsignals.model.ServiceGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceDocument(deserializer: Deserializer): Service {
    val builder = Service.Builder()
        // The _C0 descriptors have no serial name because they describe the unnamed map element of
        // a list, not a named member of the object.
        val ATTRIBUTEMAPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeMaps"))
        val ATTRIBUTEMAPS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
        val KEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("KeyAttributes"))
        val LOGGROUPREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LogGroupReferences"))
        val LOGGROUPREFERENCES_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
        val METRICREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MetricReferences"))
        val SERVICEGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ServiceGroups"))
    // Only the five named member descriptors are registered here, and the when branches below
    // match on the indices this registration gives them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(ATTRIBUTEMAPS_DESCRIPTOR)
                field(KEYATTRIBUTES_DESCRIPTOR)
                field(LOGGROUPREFERENCES_DESCRIPTOR)
                field(METRICREFERENCES_DESCRIPTOR)
                field(SERVICEGROUPS_DESCRIPTOR)
            }
                deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // findNextFieldIndex returns null once the object ends, which breaks the loop. Any
            // other unmatched index has its value skipped, so the reader stays lined up on the
            // next member.
            loop@while(true) {
                when(findNextFieldIndex()) {
                    ATTRIBUTEMAPS_DESCRIPTOR.index -> {
                    // The list is filled completely before it is assigned, so a present but empty
                    // array sets attributeMaps to an empty list rather than leaving it unset. If
                    // the member appears twice, the later array replaces the earlier one.
                    val col0 = mutableListOf<Map<String, String>>()
                    deserializer.deserializeList(ATTRIBUTEMAPS_DESCRIPTOR) {
                        while (hasNextElement()) {
                                val m1 = mutableMapOf<String, String>()
deserializer.deserializeMap(ATTRIBUTEMAPS_C0_DESCRIPTOR) {
                    while (hasNextEntry()) {
                        val k1 = key()
                        // A JSON null value is consumed with deserializeNull and its key is left
                        // out, so {"a": null, "b": "x"} yields a one-entry map. A repeated key
                        // keeps its last value.
                        if (nextHasValue()) {
                            val v1 = deserializeString()
                            m1[k1] = v1
                        } else {
                            deserializeNull()
                        }
                    }
                }
                            col0.add(m1)
                        }
                    }
                    builder.attributeMaps = col0
                    }
                    KEYATTRIBUTES_DESCRIPTOR.index -> {
                    // This is decoded like one AttributeMaps element, but as a single map directly
                    // under the member, with the same null-dropping and last-key-wins rules.
                    val m0 = mutableMapOf<String, String>()
                    deserializer.deserializeMap(KEYATTRIBUTES_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val k0 = key()
                            if (nextHasValue()) {
                                val v0 = deserializeString()
                                m0[k0] = v0
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    builder.keyAttributes = m0
                    }
                    LOGGROUPREFERENCES_DESCRIPTOR.index -> {
                    // This has the same shape and null handling as AttributeMaps: a list whose
                    // elements are string maps.
                    val col0 = mutableListOf<Map<String, String>>()
                    deserializer.deserializeList(LOGGROUPREFERENCES_DESCRIPTOR) {
                        while (hasNextElement()) {
                                val m1 = mutableMapOf<String, String>()
deserializer.deserializeMap(LOGGROUPREFERENCES_C0_DESCRIPTOR) {
                    while (hasNextEntry()) {
                        val k1 = key()
                        if (nextHasValue()) {
                            val v1 = deserializeString()
                            m1[k1] = v1
                        } else {
                            deserializeNull()
                        }
                    }
                }
                            col0.add(m1)
                        }
                    }
                    builder.logGroupReferences = col0
                    }
                    METRICREFERENCES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<MetricReference>()
                    deserializer.deserializeList(METRICREFERENCES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array elements are consumed and dropped, so [null, {...}]
                            // produces a one-element list. Non-null elements are parsed by the
                            // nested deserializer on the shared reader, which must leave it at the
                            // next element.
                            if (nextHasValue()) {
                                val el0 = deserializeMetricReferenceDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    builder.metricReferences = col0
                    }
                    SERVICEGROUPS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<ServiceGroup>()
                    deserializer.deserializeList(SERVICEGROUPS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeServiceGroupDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    builder.serviceGroups = col0
                    }
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // This runs on the builder after the whole object has been consumed, whichever members
        // were present, and before build.
        builder.correctErrors()
        return builder.build()
}
