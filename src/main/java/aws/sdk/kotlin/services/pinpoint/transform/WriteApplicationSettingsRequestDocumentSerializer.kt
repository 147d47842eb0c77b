/*
 * Writes the five settings of a WriteApplicationSettingsRequest as one struct through any
 * Serializer, so the JSON payload builder can reuse it. Field descriptors pair each property with
 * its JSON name and kind. Nested structs are handed to their own document serializers.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.WriteApplicationSettingsRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeWriteApplicationSettingsRequestDocument(serializer: Serializer, input: WriteApplicationSettingsRequest) {
    val CampaignHookDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CampaignHook"))
    val CloudWatchMetricsEnabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CloudWatchMetricsEnabled"))
    val EventTaggingEnabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EventTaggingEnabled"))
    val LimitsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Limits"))
    val QuietTimeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QuietTime"))
    // Registers the five field descriptors so the struct opened below knows every name the body
    // may write.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(CampaignHookDescriptor)
        field(CloudWatchMetricsEnabledDescriptor)
        field(EventTaggingEnabledDescriptor)
        field(LimitsDescriptor)
        field(QuietTimeDescriptor)
    }

    // Each property is written only when it is non-null, so a request with every setting null
    // yields an empty object, {}.
    with(serializer.beginStruct(objectDescriptor)) {
        input.campaignHook?.let { field(CampaignHookDescriptor, it, ::serializeCampaignHookDocument) }
        input.cloudWatchMetricsEnabled?.let { field(CloudWatchMetricsEnabledDescriptor, it) }
        input.eventTaggingEnabled?.let { field(EventTaggingEnabledDescriptor, it) }
        input.limits?.let { field(LimitsDescriptor, it, ::serializeCampaignLimitsDocument) }
        input.quietTime?.let { field(QuietTimeDescriptor, it, ::serializeQuietTimeDocument) }
        // Closes the struct once every present field has been written.
        endStruct()
    }
}
