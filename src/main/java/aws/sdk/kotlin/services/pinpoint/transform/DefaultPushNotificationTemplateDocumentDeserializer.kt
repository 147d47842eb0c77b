/*
 * Reads a DefaultPushNotificationTemplate from a JSON object. Five descriptors are registered in
 * objDescriptor, then the loop asks the deserializer for the next known field and stores its value
 * on a builder until no fields remain. Keys may arrive in any order, and a key absent from the
 * input leaves that builder property unset.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Action
import aws.sdk.kotlin.services.pinpoint.model.DefaultPushNotificationTemplate
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDefaultPushNotificationTemplateDocument(deserializer: Deserializer): DefaultPushNotificationTemplate {
    val builder = DefaultPushNotificationTemplate.Builder()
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

    with(deserializer.deserializeStruct(objDescriptor)) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Action arrives as its string value and is converted with Action.fromValue.
                ACTION_DESCRIPTOR.index -> builder.action = deserializeString().let { Action.fromValue(it) }
                BODY_DESCRIPTOR.index -> builder.body = deserializeString()
                SOUND_DESCRIPTOR.index -> builder.sound = deserializeString()
                TITLE_DESCRIPTOR.index -> builder.title = deserializeString()
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                // null means the object has no more fields. Any other index not listed, such as an
                // unrecognised key, has its value skipped so parsing can continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
