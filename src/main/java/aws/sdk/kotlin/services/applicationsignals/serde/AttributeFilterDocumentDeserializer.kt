/*
 * Reads one JSON object into an AttributeFilter, made of a string name and a list of strings. Two
 * field descriptors are registered in an object descriptor. A loop then asks the deserializer for
 * the next known field index and stores the decoded value on the builder. It stops when no field
 * is left, and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.AttributeFilter
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAttributeFilterDocument(deserializer: Deserializer): AttributeFilter {
    val builder = AttributeFilter.Builder()
    val attributeFilterNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeFilterName"))
    val attributeFilterValuesDescriptor =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeFilterValues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(attributeFilterNameDescriptor)
        field(attributeFilterValuesDescriptor)
    }
    // Example: {"AttributeFilterName":"env","AttributeFilterValues":["a","b"],"X":1} sets the name
    // to env and the values to [a, b], while X matches neither descriptor and goes to skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                attributeFilterNameDescriptor.index -> builder.attributeFilterName = deserializeString()
                attributeFilterValuesDescriptor.index -> builder.attributeFilterValues =
                    deserializer.deserializeList(attributeFilterValuesDescriptor) {
                        val col0 = mutableListOf<kotlin.String>()
                        while (hasNextElement()) {
                            // An element for which nextHasValue() is false aborts the whole read
                            // with DeserializationException instead of being dropped, so the built
                            // list never has gaps.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'AttributeFilterValues'.")
                            }
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
