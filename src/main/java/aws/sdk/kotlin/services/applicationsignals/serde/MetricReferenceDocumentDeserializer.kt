/*
 * Reads one MetricReference object from JSON, setting MetricName, MetricType and Namespace as
 * plain strings. The loop keeps asking for the next member's index until the object ends, skips
 * members it does not recognise, and then builds the result. A member that appears twice keeps its
 * last value, since each occurrence reassigns the builder field.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.MetricReference
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMetricReferenceDocument(deserializer: Deserializer): MetricReference {
    val builder = MetricReference.Builder()
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MetricName"))
    val METRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MetricType"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Namespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METRICNAME_DESCRIPTOR)
        field(METRICTYPE_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                // MetricType is read here as free text, with no enum conversion.
                METRICTYPE_DESCRIPTOR.index -> builder.metricType = deserializeString()
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
