/*
 * Reads one MetricGraph object from JSON: a list of MetricReference objects and the start and end
 * instants. The struct loop asks for the next known member's index and dispatches on it, skipping
 * unknown members until the object ends. Each list element is read by
 * deserializeMetricReferenceDocument on the same deserializer, so that call consumes just that
 * element.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.MetricGraph
import aws.sdk.kotlin.services.applicationsignals.model.MetricReference
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeMetricGraphDocument(deserializer: Deserializer): MetricGraph {
    val builder = MetricGraph.Builder()
    val METRICREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MetricReferences"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METRICREFERENCES_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                METRICREFERENCES_DESCRIPTOR.index -> builder.metricReferences = deserializer.deserializeList(METRICREFERENCES_DESCRIPTOR) {
                    val col0 = mutableListOf<MetricReference>()
                    while (hasNextElement()) {
                        // A null element, as in [null], ends the read with
                        // DeserializationException instead of adding null to the list.
                        if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'MetricReferences'.") }
                        col0.add(deserializeMetricReferenceDocument(deserializer))
                    }
                    col0
                }
                // Timestamps travel as epoch seconds.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = Instant.fromEpochSeconds(deserializeLong())
                // deserializeLong reads whole seconds, so a value of 60 becomes the instant one
                // minute after the epoch.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = Instant.fromEpochSeconds(deserializeLong())
                // findNextFieldIndex returns null at the end of the object, and a member it does
                // not know falls to the else branch and is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
