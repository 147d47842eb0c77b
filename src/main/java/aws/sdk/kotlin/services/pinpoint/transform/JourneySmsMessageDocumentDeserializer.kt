/*
 * Reads a JSON object into a JourneySmsMessage. Five field descriptors are registered in one
 * object descriptor. A loop looks up the index of each incoming field, reads its value as a string
 * and stores it on the builder, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneySmsMessage
import aws.sdk.kotlin.services.pinpoint.model.MessageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeJourneySmsMessageDocument(deserializer: Deserializer): JourneySmsMessage {
    val builder = JourneySmsMessage.Builder()
    val entityIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EntityId"))
    val messageTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MessageType"))
    val originationNumberDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginationNumber"))
    val senderIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SenderId"))
    val templateIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateId"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(entityIdDescriptor)
        field(messageTypeDescriptor)
        field(originationNumberDescriptor)
        field(senderIdDescriptor)
        field(templateIdDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                entityIdDescriptor.index -> builder.entityId = deserializeString()
                // MessageType is the only field with the Enum kind, and its JSON string is turned
                // into a MessageType through fromValue. Every other field is stored as read.
                messageTypeDescriptor.index -> builder.messageType = MessageType.fromValue(deserializeString())
                originationNumberDescriptor.index -> builder.originationNumber = deserializeString()
                senderIdDescriptor.index -> builder.senderId = deserializeString()
                templateIdDescriptor.index -> builder.templateId = deserializeString()
                // A null index ends the object. Any other unmatched index belongs to an unknown
                // field whose value is skipped, and fields missing from the input stay unset on
                // the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
