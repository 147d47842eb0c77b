/*
 * Reads a CampaignSmsMessage JSON object with the same descriptor-and-index loop. Six members are
 * registered, and each incoming key is matched to a descriptor index and read as a string.
 * Unrecognized keys are skipped until findNextFieldIndex reports the end of the object. The result
 * mirrors serializeCampaignSmsMessageDocument, which uses the same wire names.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignSmsMessage
import aws.sdk.kotlin.services.pinpoint.model.MessageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Members absent from the object are never assigned on the builder.
 */
internal fun deserializeCampaignSmsMessageDocument(deserializer: Deserializer): CampaignSmsMessage {
    val builder = CampaignSmsMessage.Builder()
    val bodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val entityIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EntityId"))
    val messageTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MessageType"))
    val originationNumberDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginationNumber"))
    val senderIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SenderId"))
    val templateIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateId"))
    with(deserializer.deserializeStruct(SdkObjectDescriptor.build {
        field(bodyDescriptor)
        field(entityIdDescriptor)
        field(messageTypeDescriptor)
        field(originationNumberDescriptor)
        field(senderIdDescriptor)
        field(templateIdDescriptor)
    })) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                bodyDescriptor.index -> builder.body = deserializeString()
                entityIdDescriptor.index -> builder.entityId = deserializeString()
                // MessageType arrives as a plain string, and turning it into the enum is left to
                // MessageType.fromValue.
                messageTypeDescriptor.index -> builder.messageType = MessageType.fromValue(deserializeString())
                originationNumberDescriptor.index -> builder.originationNumber = deserializeString()
                senderIdDescriptor.index -> builder.senderId = deserializeString()
                templateIdDescriptor.index -> builder.templateId = deserializeString()
                // Null from findNextFieldIndex means no keys remain, so the loop exits and the
                // builder is built.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
