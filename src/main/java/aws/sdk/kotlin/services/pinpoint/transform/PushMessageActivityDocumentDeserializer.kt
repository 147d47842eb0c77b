/*
 * Reads a PushMessageActivity from a JSON object by scanning its members in whatever order they
 * arrive and storing each recognized one in a builder. Member names are matched to the descriptors
 * registered in the object descriptor. The nested MessageConfig object is read by a separate
 * document deserializer on the same stream.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PushMessageActivity
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializePushMessageActivityDocument(deserializer: Deserializer): PushMessageActivity {
    val builder = PushMessageActivity.Builder()
    val MESSAGE_CONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MessageConfig"))
    val NEXT_ACTIVITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val TEMPLATE_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateName"))
    val TEMPLATE_VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_CONFIG_DESCRIPTOR)
        field(NEXT_ACTIVITY_DESCRIPTOR)
        field(TEMPLATE_NAME_DESCRIPTOR)
        field(TEMPLATE_VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object.
        // Unknown members are skipped, so extra JSON keys don't stop parsing, and a repeated key
        // overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_CONFIG_DESCRIPTOR.index -> builder.messageConfig = deserializeJourneyPushMessageDocument(deserializer)
                NEXT_ACTIVITY_DESCRIPTOR.index -> builder.nextActivity = deserializeString()
                TEMPLATE_NAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                TEMPLATE_VERSION_DESCRIPTOR.index -> builder.templateVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members absent from the input stay unset on the builder.
    return builder.build()
}
