/*
 * Reads a BurnRateConfiguration from a JSON object. A loop scans the members, stores
 * LookBackWindowMinutes as an int, skips every other member, and then finishes the builder.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.BurnRateConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBurnRateConfigurationDocument(deserializer: Deserializer): BurnRateConfiguration {
    val builder = BurnRateConfiguration.Builder()

    val LOOKBACKWINDOWMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("LookBackWindowMinutes"))
    val OBJ_DESCRIPTOR = run {
        val builder = SdkObjectDescriptor.Builder()
        builder.field(LOOKBACKWINDOWMINUTES_DESCRIPTOR)
        builder.build()
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex returns null once the object has no more members, and that ends
            // the loop. Unknown members go to skipValue, so they are consumed rather than left in
            // the stream.
            when (findNextFieldIndex()) {
                LOOKBACKWINDOWMINUTES_DESCRIPTOR.index -> builder.lookBackWindowMinutes = deserializeInt()

                null -> break
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
