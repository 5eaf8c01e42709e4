/*
 * Reads one JSON object into a RequestBasedServiceLevelIndicatorMetric. Each member name gets a
 * field descriptor, and a loop sends each field it finds to a builder property. Nested structs and
 * list elements are handed to other deserialize*Document functions, which read from the same
 * deserializer at its current position. The map and the list are built in place. Fields absent
 * from the input stay unset until correctErrors and build run at the end.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.MetricDataQuery
import aws.sdk.kotlin.services.applicationsignals.model.RequestBasedServiceLevelIndicatorMetric
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelIndicatorMetricType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRequestBasedServiceLevelIndicatorMetricDocument(deserializer: Deserializer): RequestBasedServiceLevelIndicatorMetric {
    val builder = RequestBasedServiceLevelIndicatorMetric.Builder()
    val DEPENDENCYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DependencyConfig"))
    val KEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("KeyAttributes"))
    val METRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MetricType"))
    val MONITOREDREQUESTCOUNTMETRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MonitoredRequestCountMetric"))
    val OPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationName"))
    val TOTALREQUESTCOUNTMETRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TotalRequestCountMetric"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPENDENCYCONFIG_DESCRIPTOR)
        field(KEYATTRIBUTES_DESCRIPTOR)
        field(METRICTYPE_DESCRIPTOR)
        field(MONITOREDREQUESTCOUNTMETRIC_DESCRIPTOR)
        field(OPERATIONNAME_DESCRIPTOR)
        field(TOTALREQUESTCOUNTMETRIC_DESCRIPTOR)
    }
    // findNextFieldIndex matches the next member name against the descriptors in OBJ_DESCRIPTOR
    // and returns that descriptor's index, or null once the object has no more members.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEPENDENCYCONFIG_DESCRIPTOR.index -> builder.dependencyConfig = deserializeDependencyConfigDocument(deserializer)
                // Null map values are dropped, so their keys are missing from the result:
                // {"a":"x","b":null} yields {a=x}. A repeated key keeps the value read last,
                // because each entry is assigned into map0.
                KEYATTRIBUTES_DESCRIPTOR.index -> builder.keyAttributes =
                    deserializer.deserializeMap(KEYATTRIBUTES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // null values are consumed and skipped
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                METRICTYPE_DESCRIPTOR.index -> builder.metricType = ServiceLevelIndicatorMetricType.fromValue(deserializeString())
                MONITOREDREQUESTCOUNTMETRIC_DESCRIPTOR.index -> builder.monitoredRequestCountMetric = deserializeMonitoredRequestCountMetricDataQueriesDocument(deserializer)
                OPERATIONNAME_DESCRIPTOR.index -> builder.operationName = deserializeString()
                // Null list elements are dropped rather than stored, so [q1, null, q2] yields a
                // list of two MetricDataQuery values in their original order.
                TOTALREQUESTCOUNTMETRIC_DESCRIPTOR.index -> builder.totalRequestCountMetric =
                    deserializer.deserializeList(TOTALREQUESTCOUNTMETRIC_DESCRIPTOR) {
                        val col0 = mutableListOf<MetricDataQuery>()
                        while (hasNextElement()) {
                            // null elements are consumed and skipped
                            val el0 = if (nextHasValue()) { deserializeMetricDataQueryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index means the object is finished. Any name not listed in OBJ_DESCRIPTOR
                // reaches the else branch, which skips its whole value so the reader stays aligned
                // on the next member.
                null -> break@loop
                else -> skipValue() 
            }
        }
    }
    // Runs only after the loop has consumed the whole object, so it sees every field that was
    // present before build creates the immutable result.
    builder.correctErrors()
    return builder.build()
}
