/*
 * Reads a DependencyConfig struct from a Deserializer. A loop asks for the next known field index,
 * fills the matching builder property, skips unknown fields and stops when no field remains. The
 * DependencyKeyAttributes map is rebuilt entry by entry as string pairs, and the builder is
 * corrected and built once the loop ends.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.DependencyConfig
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeDependencyConfigDocument(deserializer: Deserializer): DependencyConfig {
    val builder = DependencyConfig.Builder()
    val DEPENDENCYKEYATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("DependencyKeyAttributes"))
    val DEPENDENCYOPERATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DependencyOperationName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPENDENCYKEYATTRIBUTES_DESCRIPTOR)
        field(DEPENDENCYOPERATIONNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns the descriptor index of the next field, or null at the
            // end of the struct; a field that appears twice is simply assigned again, so the last
            // occurrence wins.
            when (findNextFieldIndex()) {
                DEPENDENCYKEYATTRIBUTES_DESCRIPTOR.index -> builder.dependencyKeyAttributes = deserializer.deserializeMap(DEPENDENCYKEYATTRIBUTES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A key mapped to null aborts the whole read instead of storing a missing
                        // value; a repeated key overwrites the earlier entry, so {"a":"x","a":"y"}
                        // yields a=y.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'DependencyKeyAttributes'.")
                        val v0 = deserializeString()
                        map0[k0] = v0
                    }
                    map0
                }
                DEPENDENCYOPERATIONNAME_DESCRIPTOR.index -> builder.dependencyOperationName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every field has been read and before build(), so it acts on the complete set
    // of values.
    builder.correctErrors()
    return builder.build()
}
