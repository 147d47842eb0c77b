/*
 * Reads a JSON object into a MessageConfiguration, which holds at most one nested message per
 * channel key. Each recognised key goes to a nested reader that fits its shape: four keys share
 * the generic message reader, the rest use campaign-specific readers, and unknown keys are
 * skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.MessageConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMessageConfigurationDocument(deserializer: Deserializer): MessageConfiguration {
    val builder = MessageConfiguration.Builder()
    // All nine fields are of Struct kind because each value is a nested JSON object, not a scalar.
    val admMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ADMMessage"))
    val apnsMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("APNSMessage"))
    val baiduMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BaiduMessage"))
    val customMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CustomMessage"))
    val defaultMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DefaultMessage"))
    val emailMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EmailMessage"))
    val gcmMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GCMMessage"))
    val inAppMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InAppMessage"))
    val smsMessageDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SMSMessage"))
    // The order of fields in this build sets the indexes the when below matches, so a new key
    // needs both a descriptor here and a matching branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor
        .build {
            field(admMessageDescriptor)
            field(apnsMessageDescriptor)
            field(baiduMessageDescriptor)
            field(customMessageDescriptor)
            field(defaultMessageDescriptor)
            field(emailMessageDescriptor)
            field(gcmMessageDescriptor)
            field(inAppMessageDescriptor)
            field(smsMessageDescriptor)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR).run {
        while (true) {
            when (findNextFieldIndex()) {
                // Nested readers receive the same deserializer, so each one reads from the current
                // value and the loop moves on to the next key.
                admMessageDescriptor.index -> builder.admMessage = deserializeMessageDocument(deserializer)
                apnsMessageDescriptor.index -> builder.apnsMessage = deserializeMessageDocument(deserializer)
                baiduMessageDescriptor.index -> builder.baiduMessage = deserializeMessageDocument(deserializer)
                // If a key appears twice in the input, the later value overwrites the earlier one
                // in the builder.
                customMessageDescriptor.index -> builder.customMessage = deserializeCampaignCustomMessageDocument(deserializer)
                defaultMessageDescriptor.index -> builder.defaultMessage = deserializeMessageDocument(deserializer)
                emailMessageDescriptor.index -> builder.emailMessage = deserializeCampaignEmailMessageDocument(deserializer)
                gcmMessageDescriptor.index -> builder.gcmMessage = deserializeMessageDocument(deserializer)
                inAppMessageDescriptor.index -> builder.inAppMessage = deserializeCampaignInAppMessageDocument(deserializer)
                smsMessageDescriptor.index -> builder.smsMessage = deserializeCampaignSmsMessageDocument(deserializer)
                // A null index ends the object; for an empty object, build returns a configuration
                // with every channel left unset.
                null -> break
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
