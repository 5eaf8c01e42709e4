/*
 * Reads a ServiceSummary from a structured document into a ServiceSummary.Builder. Four named
 * fields are registered in one object descriptor, and the struct loop matches each incoming
 * field's index to a list or map reader, skipping anything it does not recognize. AttributeMaps is
 * a list of string maps, so its inner maps need a second, unnamed map descriptor. MetricReferences
 * and ServiceGroups pass each element to its own document reader. After the struct is consumed,
 * builder.correctErrors() runs and then build() returns the result.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.MetricReference
import aws.sdk.kotlin.services.applicationsignals.model.ServiceGroup
import aws.sdk.kotlin.services.applicationsignals.model.ServiceSummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceSummaryDocument(deserializer: Deserializer): ServiceSummary {
    val builder = ServiceSummary.Builder()
    val ATTRIBUTEMAPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeMaps"))
    // Has no serial name because the inner maps are anonymous list elements, not named fields. It
    // is never added to OBJ_DESCRIPTOR, so it can't match a struct field index.
    val ATTRIBUTEMAPS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
    val KEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("KeyAttributes"))
    val METRICREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MetricReferences"))
    val SERVICEGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ServiceGroups"))
    // Only these four descriptors can be matched by findNextFieldIndex;
    // ATTRIBUTEMAPS_C0_DESCRIPTOR is used solely inside the AttributeMaps list.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEMAPS_DESCRIPTOR)
        field(KEYATTRIBUTES_DESCRIPTOR)
        field(METRICREFERENCES_DESCRIPTOR)
        field(SERVICEGROUPS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each inner map becomes one list entry in document order, so
                // [{"a":"x"},{"b":"y"}] yields two single-entry maps. The null check applies to
                // the values inside each map, and its error names 'AttributeMaps'.
                ATTRIBUTEMAPS_DESCRIPTOR.index -> builder.attributeMaps = deserializer.deserializeList(ATTRIBUTEMAPS_DESCRIPTOR) {
                    val col0 = mutableListOf<Map<String, String>>()
                    while (hasNextElement()) {
                        val el0 = deserializer.deserializeMap(ATTRIBUTEMAPS_C0_DESCRIPTOR) {
                            val map0 = mutableMapOf<String, String>()
                            while (hasNextEntry()) {
                                val k0 = key()
                                if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'AttributeMaps'.") }
                                val v0 = deserializeString()
                                map0[k0] = v0
                            }
                            map0
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // A repeated key overwrites the earlier value through map0[k0], so the last
                // occurrence wins; a null value throws DeserializationException.
                KEYATTRIBUTES_DESCRIPTOR.index -> builder.keyAttributes = deserializer.deserializeMap(KEYATTRIBUTES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'KeyAttributes'.") }
                        val v0 = deserializeString()
                        map0[k0] = v0
                    }
                    map0
                }
                // Each non-null element is read by deserializeMetricReferenceDocument from the
                // same deserializer, and a null element aborts the whole summary.
                METRICREFERENCES_DESCRIPTOR.index -> builder.metricReferences = deserializer.deserializeList(METRICREFERENCES_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricReference>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'MetricReferences'.") }
                        val el0 = deserializeMetricReferenceDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // Same per-element rule as MetricReferences: order is kept, and a null entry
                // throws instead of being skipped.
                SERVICEGROUPS_DESCRIPTOR.index -> builder.serviceGroups = deserializer.deserializeList(SERVICEGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<ServiceGroup>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'ServiceGroups'.") }
                        val el0 = deserializeServiceGroupDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // A null index marks the end of the struct. The else branch consumes the value of
                // any unknown field so the loop can move on to the next one.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after every present field has been assigned, immediately before build() produces
    // the ServiceSummary.
    builder.correctErrors()
    return builder.build()
}
