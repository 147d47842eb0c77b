/*
 * Reads a JSON object into an ApnsPushNotificationTemplate. It first declares seven field
 * descriptors and registers them in an object descriptor. It then walks the object's keys,
 * compares the index the deserializer reports with each descriptor's index, and copies every
 * recognized value into a builder. The template is built and returned once the object ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Action
import aws.sdk.kotlin.services.pinpoint.model.ApnsPushNotificationTemplate
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeApnsPushNotificationTemplateDocument(deserializer: Deserializer): ApnsPushNotificationTemplate {
    val builder = ApnsPushNotificationTemplate.Builder()
    val actionDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val bodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val mediaUrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MediaUrl"))
    val rawContentDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RawContent"))
    val soundDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sound"))
    val titleDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val urlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    // The when branches below compare findNextFieldIndex against these descriptors' indexes, so
    // each field read in the loop is registered here.
    val descriptor = SdkObjectDescriptor.build {
        field(actionDescriptor)
        field(bodyDescriptor)
        field(mediaUrlDescriptor)
        field(rawContentDescriptor)
        field(soundDescriptor)
        field(titleDescriptor)
        field(urlDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            // Returns null at the end of the object, which breaks the loop. A key that matches no
            // descriptor falls to skipValue, so its value is consumed and ignored. A key that
            // appears twice overwrites the earlier builder value, so the last one wins.
            when (findNextFieldIndex()) {
                // Action arrives as a plain string and is turned into the enum with
                // Action.fromValue, unlike the other six fields, which are stored as strings.
                actionDescriptor.index -> builder.action = Action.fromValue(deserializeString())
                bodyDescriptor.index -> builder.body = deserializeString()
                mediaUrlDescriptor.index -> builder.mediaUrl = deserializeString()
                rawContentDescriptor.index -> builder.rawContent = deserializeString()
                soundDescriptor.index -> builder.sound = deserializeString()
                titleDescriptor.index -> builder.title = deserializeString()
                urlDescriptor.index -> builder.url = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
