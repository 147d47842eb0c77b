/*
 * Writes a SmsMessage as a structured object through the given Serializer. Scalar and enum
 * properties become single fields when they are non-null. Substitutions is written as a map whose
 * keys each hold a list of strings. Fields appear in the order of the statements below, not in
 * descriptor order, so EntityId comes after Substitutions.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SmsMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeSmsMessageDocument(serializer: Serializer, input: SmsMessage) {
    val descriptor0 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val descriptor1 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EntityId"))
    val descriptor2 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Keyword"))
    val descriptor3 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MediaUrl"))
    val descriptor4 = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("MessageType"))
    val descriptor5 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginationNumber"))
    val descriptor6 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SenderId"))
    val descriptor7 = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // Describes the list of values stored under each substitution key
    val descriptor8 = SdkFieldDescriptor(SerialKind.List)
    val descriptor9 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateId"))
    // descriptor8 is not registered here because it describes the list values inside the map
    // rather than a top-level key.
    val objectSerializer0 = serializer.beginStruct( SdkObjectDescriptor.build {
        field(descriptor0)
        field(descriptor1)
        field(descriptor2)
        field(descriptor3)
        field(descriptor4)
        field(descriptor5)
        field(descriptor6)
        field(descriptor7)
        field(descriptor9)
    }
    )
    val body = input.body
    if (body != null) {
        objectSerializer0.field(descriptor0, body)
    }
    val keyword = input.keyword
    if (keyword != null) {
        objectSerializer0.field(descriptor2, keyword)
    }
    val mediaUrl = input.mediaUrl
    if (mediaUrl != null) {
        objectSerializer0.field(descriptor3, mediaUrl)
    }
    val messageType = input.messageType
    if (messageType != null) {
        // Only the enum's value string is written, which fits the Enum kind of descriptor4.
        objectSerializer0.field(descriptor4, messageType.value)
    }
    val originationNumber = input.originationNumber
    if (originationNumber != null) {
        objectSerializer0.field(descriptor5, originationNumber)
    }
    val senderId = input.senderId
    if (senderId != null) {
        objectSerializer0.field(descriptor6, senderId)
    }
    if (input.substitutions != null) {
        // For substitutions {"k": ["a", "b"]}, this writes a Substitutions map with k mapped to
        // the two strings in their original order. An empty list still writes its key, and an
        // empty map is still written because only null is checked.
        objectSerializer0.mapField(descriptor7) {
            // The safe call repeats the null check because substitutions is read again inside the
            // lambda rather than held in a local.
            input.substitutions?.forEach { (key, value) ->
                listEntry(key, descriptor8) {
                    for (el0 in value) {
                        serializeString(el0)
                    }
                }
            }
        }
    }
    val entityId = input.entityId
    if (entityId != null) {
        objectSerializer0.field(descriptor1, entityId)
    }
    val templateId = input.templateId
    if (templateId != null) {
        objectSerializer0.field(descriptor9, templateId)
    }
    // endStruct must follow every field write.
    objectSerializer0.endStruct()
}
