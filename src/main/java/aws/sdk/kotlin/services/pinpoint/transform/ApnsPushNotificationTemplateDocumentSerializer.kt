/*
 * Writes an ApnsPushNotificationTemplate as a JSON object using the same seven field names the
 * template deserializer reads. The descriptors are declared and registered in an object
 * descriptor. Then serializeStruct writes one field for each non-null property, in the order the
 * let calls are listed.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsPushNotificationTemplate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeApnsPushNotificationTemplateDocument(serializer: Serializer, input: ApnsPushNotificationTemplate) {
    val actionDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val bodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val mediaUrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MediaUrl"))
    val rawContentDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RawContent"))
    val soundDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sound"))
    val titleDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val urlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(actionDescriptor)
        field(bodyDescriptor)
        field(mediaUrlDescriptor)
        field(rawContentDescriptor)
        field(soundDescriptor)
        field(titleDescriptor)
        field(urlDescriptor)
    }
    // Each property is written only when it is non-null, so an unset field is left out of the
    // object rather than written as null. A template with every property null produces an empty
    // object.
    serializer.serializeStruct(objectDescriptor) {
        // The enum is written through its value string, which is the form the deserializer turns
        // back into an Action with fromValue.
        input.action?.let { field(actionDescriptor, it.value) }
        input.body?.let { field(bodyDescriptor, it) }
        input.mediaUrl?.let { field(mediaUrlDescriptor, it) }
        input.rawContent?.let { field(rawContentDescriptor, it) }
        input.sound?.let { field(soundDescriptor, it) }
        input.title?.let { field(titleDescriptor, it) }
        input.url?.let { field(urlDescriptor, it) }
    }
}
