/*
 * Writes a RequestBasedServiceLevelIndicatorConfig as a JSON object with up to three members. The
 * descriptors are built on each call and give serializeStruct both the JSON names and the field
 * list. Every member is optional: a null property is left out of the object rather than written as
 * JSON null, and both enums are written by their string value.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.RequestBasedServiceLevelIndicatorConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRequestBasedServiceLevelIndicatorConfigDocument(serializer: Serializer, input: RequestBasedServiceLevelIndicatorConfig) {
    val METRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MetricType"))
    val METRICTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("MetricThreshold"))
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ComparisonOperator"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METRICTYPE_DESCRIPTOR)
        field(METRICTHRESHOLD_DESCRIPTOR)
        field(COMPARISONOPERATOR_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.metricType?.let { field(METRICTYPE_DESCRIPTOR, it.value) }
        input.metricThreshold?.let { field(METRICTHRESHOLD_DESCRIPTOR, it) }
        input.comparisonOperator?.let { field(COMPARISONOPERATOR_DESCRIPTOR, it.value) }
    }
}
