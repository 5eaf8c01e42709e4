/*
 * Turns an UpdateServiceLevelObjectiveRequest into a JSON request body. Field descriptors are
 * built on each call and grouped into an object descriptor; then each non-null request property is
 * written as a JSON member. Nested structures and burn rate list elements are handed to their own
 * document serializers. Null properties are left out instead of being written as JSON null.
 */
package aws.sdk.kotlin.services.applicationsignals.serde

import aws.sdk.kotlin.services.applicationsignals.model.Goal
import aws.sdk.kotlin.services.applicationsignals.model.RequestBasedServiceLevelIndicatorConfig
import aws.sdk.kotlin.services.applicationsignals.model.ServiceLevelIndicatorConfig
import aws.sdk.kotlin.services.applicationsignals.model.UpdateServiceLevelObjectiveRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

private fun serializeUpdateServiceLevelObjectiveOperationBody(context: ExecutionContext, input: UpdateServiceLevelObjectiveRequest): ByteArray {
    val serializer = JsonSerializer()
    val AUTOINVESTIGATIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoInvestigationEnabled"))
    val BURNRATECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BurnRateConfigurations"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val GOAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Goal"))
    val REQUESTBASEDSLICONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RequestBasedSliConfig"))
    val SLICONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SliConfig"))
    // Groups the six field descriptors into the struct description that beginStruct receives.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOINVESTIGATIONENABLED_DESCRIPTOR)
        field(BURNRATECONFIGURATIONS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(GOAL_DESCRIPTOR)
        field(REQUESTBASEDSLICONFIG_DESCRIPTOR)
        field(SLICONFIG_DESCRIPTOR)
    }
    // apply runs the writes on the struct serializer that beginStruct returns. endStruct closes
    // the JSON object before toByteArray reads the bytes.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.autoInvestigationEnabled?.let { field(AUTOINVESTIGATIONENABLED_DESCRIPTOR, it) }
        // A null list writes no key, but an empty list still goes through listField and gives an
        // empty array.
        if (input.burnRateConfigurations != null) {
            listField(BURNRATECONFIGURATIONS_DESCRIPTOR) {
                for (el0 in input.burnRateConfigurations) {
                    // Each element is wrapped so that serializeBurnRateConfigurationDocument
                    // writes it as one JSON object inside the array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeBurnRateConfigurationDocument))
                }
            }
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Goal and the two indicator configs are passed with their document serializers, which
        // write their inner members.
        input.goal?.let { field(GOAL_DESCRIPTOR, it, ::serializeGoalDocument) }
        input.requestBasedSliConfig?.let { field(REQUESTBASEDSLICONFIG_DESCRIPTOR, it, ::serializeRequestBasedServiceLevelIndicatorConfigDocument) }
        input.sliConfig?.let { field(SLICONFIG_DESCRIPTOR, it, ::serializeServiceLevelIndicatorConfigDocument) }
    }.endStruct()
    // The bytes are read only after endStruct, so the returned body holds the complete object.
    return serializer.toByteArray()
}
