/*
 * Writes a BurnRateConfiguration as a JSON object with one integer member, LookBackWindowMinutes,
 * under the same member name that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.BurnRateConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeBurnRateConfigurationDocument(serializer: Serializer, input: BurnRateConfiguration) {
    run {
        val LOOKBACKWINDOWMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("LookBackWindowMinutes"))
        val OBJ_DESCRIPTOR = run {
            val builder = SdkObjectDescriptor.Builder()
            builder.field(LOOKBACKWINDOWMINUTES_DESCRIPTOR)
            builder.build()
        }
        val objCtx = serializer.beginStruct(OBJ_DESCRIPTOR)
        // No null check guards this call, unlike the optional lists in the request body; the value
        // goes straight to field.
        objCtx.field(LOOKBACKWINDOWMINUTES_DESCRIPTOR, input.lookBackWindowMinutes)

        objCtx.endStruct()
    }
}
