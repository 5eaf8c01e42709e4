/*
 * Reads a ServiceState from a structured document by filling a ServiceState.Builder one field at a
 * time. Three named field descriptors are registered in one object descriptor. The struct loop
 * asks for the next known field's index and sends the two list fields and the Service map to their
 * own readers. Each list element is handed to a per-element document reader, while Service is read
 * as string-to-string pairs. Only after the struct has been fully consumed does
 * builder.correctErrors() run, followed by build().
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.AttributeFilter
import aws.sdk.kotlin.services.applicationsignals.model.ChangeEvent
import aws.sdk.kotlin.services.applicationsignals.model.ServiceState
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceStateDocument(deserializer: Deserializer): ServiceState {
    val builder = ServiceState.Builder()
    // The when branches compare against each descriptor's index, so a descriptor left out of the
    // OBJ_DESCRIPTOR block below would never match and its field would fall to skipValue().
    val ATTRIBUTEFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeFilters"))
    val LATESTCHANGEEVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LatestChangeEvents"))
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEFILTERS_DESCRIPTOR)
        field(LATESTCHANGEEVENTS_DESCRIPTOR)
        field(SERVICE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the struct; a
        // field missing from the document leaves its builder property untouched.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements are kept in document order, but a null element aborts the whole read
                // instead of being dropped, so [{...}, null] fails on the second entry.
                ATTRIBUTEFILTERS_DESCRIPTOR.index -> builder.attributeFilters = deserializer.deserializeList(ATTRIBUTEFILTERS_DESCRIPTOR) {
                    val col0 = mutableListOf<AttributeFilter>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'AttributeFilters'.") }
                        val el0 = deserializeAttributeFilterDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                LATESTCHANGEEVENTS_DESCRIPTOR.index -> builder.latestChangeEvents = deserializer.deserializeList(LATESTCHANGEEVENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<ChangeEvent>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'LatestChangeEvents'.") }
                        val el0 = deserializeChangeEventDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // Values are assigned with map0[k0], so a repeated key keeps the later value:
                // {"a":"1","a":"2"} yields a=2; a null value throws instead.
                SERVICE_DESCRIPTOR.index -> builder.service = deserializer.deserializeMap(SERVICE_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'Service'.") }
                        val v0 = deserializeString()
                        map0[k0] = v0
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once all present fields have been assigned, before the builder produces the
    // ServiceState.
    builder.correctErrors()
    return builder.build()
}
