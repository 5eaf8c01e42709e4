/*
 * Reads one JSON object into an AuditorResult, made of Auditor and Description strings, a Data map
 * of strings to strings and a Severity enum. It uses the same descriptor-driven loop as the other
 * document readers: each matched field is assigned to the builder, the rest are skipped, and the
 * read ends when no field remains. The builder is then corrected and built.
 * deserializeAuditFindingDocument calls this once for every AuditorResults element.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.AuditorResult
import aws.sdk.kotlin.services.applicationsignals.model.Severity
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAuditorResultDocument(deserializer: Deserializer): AuditorResult {
    val builder = AuditorResult.Builder()
    val auditorDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Auditor"))
    val dataDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Data"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val severityDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Severity"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(auditorDescriptor)
        field(dataDescriptor)
        field(descriptionDescriptor)
        field(severityDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                auditorDescriptor.index -> builder.auditor = deserializeString()
                // A Data entry without a value aborts the read with DeserializationException, and
                // for duplicate keys the last value wins.
                dataDescriptor.index -> builder.data = deserializer.deserializeMap(dataDescriptor) {
                    val map0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'Data'.")
                        }
                        val v0 = deserializeString()
                        map0[k0] = v0
                    }
                    map0
                }
                descriptionDescriptor.index -> builder.description = deserializeString()
                // Severity arrives as a plain string and is converted through Severity.fromValue,
                // so the enum mapping happens here rather than inside the deserializer.
                severityDescriptor.index -> builder.severity = deserializeString().let { Severity.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
