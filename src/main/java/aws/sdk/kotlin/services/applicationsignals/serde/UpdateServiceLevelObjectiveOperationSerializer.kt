/*
 * Turns an UpdateServiceLevelObjectiveRequest into the bytes of a JSON request body. A
 * JsonSerializer writes one object whose member names come from the field descriptors built on
 * each call. Request properties that are null are left out, and nested structures and list
 * elements are passed to their own document serializers.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.UpdateServiceLevelObjectiveRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import java.net.URLEncoder

private fun serializeUpdateServiceLevelObjectiveOperationBody(context: ExecutionContext, input: UpdateServiceLevelObjectiveRequest): ByteArray {
    val serializer = JsonSerializer()
    val AUTOINVESTIGATIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoInvestigationEnabled"))
    val BURNRATECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BurnRateConfigurations"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val GOAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Goal"))
    val REQUESTBASEDSLICONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RequestBasedSliConfig"))
    val SLICONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SliConfig"))
    // The object descriptor groups the six field descriptors that the serializeStruct block below
    // writes against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOINVESTIGATIONENABLED_DESCRIPTOR)
        field(BURNRATECONFIGURATIONS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(GOAL_DESCRIPTOR)
        field(REQUESTBASEDSLICONFIG_DESCRIPTOR)
        field(SLICONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoInvestigationEnabled?.let { field(AUTOINVESTIGATIONENABLED_DESCRIPTOR, it) }
        // A null list is left out of the JSON entirely, while an empty list still writes the key
        // with an empty array.
        if (input.burnRateConfigurations != null) {
            listField(BURNRATECONFIGURATIONS_DESCRIPTOR) {
                for (el0 in input.burnRateConfigurations) {
                    // Each element is wrapped with serializeBurnRateConfigurationDocument, so it
                    // is written as a nested JSON object in list order.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeBurnRateConfigurationDocument))
                }
            }
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Structured members also pass a serializer function, which writes the contents of the
        // nested object.
        input.goal?.let { field(GOAL_DESCRIPTOR, it, ::serializeGoalDocument) }
        input.requestBasedSliConfig?.let { field(REQUESTBASEDSLICONFIG_DESCRIPTOR, it, ::serializeRequestBasedServiceLevelIndicatorConfigDocument) }
        input.sliConfig?.let { field(SLICONFIG_DESCRIPTOR, it, ::serializeServiceLevelIndicatorConfigDocument) }
    }
    // The bytes are read only after serializeStruct has closed the object, so the body holds the
    // complete JSON.
    return serializer.toByteArray()
}

internal class UpdateServiceLevelObjectiveOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceLevelObjectiveRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceLevelObjectiveRequest): HttpRequestBuilder {
        // The SLO's id (a name or an ARN) travels in the path, encoded whole; the changes travel
        // in the JSON body.
        val id = URLEncoder.encode(requireNotNull(input.id) { "id is required" }, Charsets.UTF_8).replace("+", "%20")
        return jsonRequest("/slo/$id", serializeUpdateServiceLevelObjectiveOperationBody(context, input), HttpMethod.PATCH)
    }
}
