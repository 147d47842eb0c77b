/*
 * Writes a DefaultPushNotificationTemplate as a JSON object with the same five keys its
 * deserializer reads, using one descriptor per key registered in objDescriptor. Each property is
 * written only when non-null, so an all-null template produces an empty object. endStruct then
 * closes the object.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DefaultPushNotificationTemplate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeDefaultPushNotificationTemplateDocument(serializer: Serializer, input: DefaultPushNotificationTemplate) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val SOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sound"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(BODY_DESCRIPTOR)
        field(SOUND_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }
    with(serializer.beginStruct(objDescriptor)) {
        // Written as the enum's value string, the form Action.fromValue expects on the reading
        // side.
        input.action?.let { field(ACTION_DESCRIPTOR, it.value) }
        input.body?.let { field(BODY_DESCRIPTOR, it) }
        input.sound?.let { field(SOUND_DESCRIPTOR, it) }
        input.title?.let { field(TITLE_DESCRIPTOR, it) }
        input.url?.let { field(URL_DESCRIPTOR, it) }
        endStruct()
    }
}
