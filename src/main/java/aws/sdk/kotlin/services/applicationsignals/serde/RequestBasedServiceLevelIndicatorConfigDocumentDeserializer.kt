/*
 * Reads one RequestBasedServiceLevelIndicatorConfig from JSON. MetricType and ComparisonOperator
 * arrive as strings and are converted through their enum types' fromValue, while MetricThreshold
 * is read as a double. The loop dispatches on each member's index, skips unknown members and stops
 * at the end of the object, before the builder is built.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.RequestBasedServiceLevelIndicatorConfig
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelIndicatorComparisonOperator
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelIndicatorMetricType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRequestBasedServiceLevelIndicatorConfigDocument(deserializer: Deserializer): RequestBasedServiceLevelIndicatorConfig {
    val builder = RequestBasedServiceLevelIndicatorConfig.Builder()
    val METRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MetricType"))
    val METRICTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("MetricThreshold"))
    val COMPARISONOPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ComparisonOperator"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METRICTYPE_DESCRIPTOR)
        field(METRICTHRESHOLD_DESCRIPTOR)
        field(COMPARISONOPERATOR_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The string is read first and only then mapped, so the conversion rules live
                // entirely in ServiceLevelIndicatorMetricType.fromValue.
                METRICTYPE_DESCRIPTOR.index -> builder.metricType = ServiceLevelIndicatorMetricType.fromValue(deserializeString())
                // deserializeDouble reads a JSON number, so a threshold written as 99 and one
                // written as 99.0 give the same value.
                METRICTHRESHOLD_DESCRIPTOR.index -> builder.metricThreshold = deserializeDouble()
                COMPARISONOPERATOR_DESCRIPTOR.index -> builder.comparisonOperator = ServiceLevelIndicatorComparisonOperator.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
