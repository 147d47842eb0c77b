/*
 * Writes a CampaignSmsMessage as one JSON object using the same six wire names and kinds that
 * deserializeCampaignSmsMessageDocument reads. Each non-null member becomes one field, and null
 * members are omitted rather than written as JSON null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignSmsMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeCampaignSmsMessageDocument(serializer: Serializer, input: CampaignSmsMessage) {
    val bodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val entityIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EntityId"))
    val messageTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MessageType"))
    val originationNumberDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginationNumber"))
    val senderIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SenderId"))
    val templateIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateId"))
    // All six descriptors are registered even when some members are null and never written.
    with(serializer.beginStruct(SdkObjectDescriptor.build {
        field(bodyDescriptor)
        field(entityIdDescriptor)
        field(messageTypeDescriptor)
        field(originationNumberDescriptor)
        field(senderIdDescriptor)
        field(templateIdDescriptor)
    })) {
        // only fields that are set are written
        input.body?.let { field(bodyDescriptor, it) }
        // The enum is written through its value string, which the reader turns back with
        // MessageType.fromValue.
        input.messageType?.let { field(messageTypeDescriptor, it.value) }
        input.originationNumber?.let { field(originationNumberDescriptor, it) }
        input.senderId?.let { field(senderIdDescriptor, it) }
        // EntityId is written after SenderId here, unlike the registration order. The reader
        // matches by key, so it does not depend on this order.
        input.entityId?.let { field(entityIdDescriptor, it) }
        input.templateId?.let { field(templateIdDescriptor, it) }
        // Closes the object, so it must follow every field write.
        endStruct()
    }
}
