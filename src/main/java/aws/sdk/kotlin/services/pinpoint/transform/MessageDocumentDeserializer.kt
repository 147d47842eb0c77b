/*
 * Reads one JSON object into a Message. It declares a descriptor for each known key, registers
 * them all in one object descriptor, and walks the struct with an iterator that reports which
 * registered field comes next. Each matched value is read with the reader for its kind and set on
 * a Message.Builder. Keys it does not know are skipped, and keys missing from the input leave
 * their builder properties unset. The key names and kinds here must stay in step with
 * serializeMessageDocument, or round-tripped values are lost.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Action
import aws.sdk.kotlin.services.pinpoint.model.Message
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeMessageDocument(deserializer: Deserializer): Message {
    val builder = Message.Builder()
    // Action is declared as an enum kind, but its value is read as a string and turned into an
    // Action only in the loop below.
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val IMAGE_ICON_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageIconUrl"))
    val IMAGE_SMALL_ICON_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageSmallIconUrl"))
    val IMAGE_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageUrl"))
    val JSON_BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JsonBody"))
    val MEDIA_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MediaUrl"))
    val RAW_CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RawContent"))
    val SILENT_PUSH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SilentPush"))
    val TIME_TO_LIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TimeToLive"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    // Registering a descriptor here is what gives it the index the loop matches on; a key left out
    // of this block would fall into the skip branch.
    val DOCUMENT_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(BODY_DESCRIPTOR)
        field(IMAGE_ICON_URL_DESCRIPTOR)
        field(IMAGE_SMALL_ICON_URL_DESCRIPTOR)
        field(IMAGE_URL_DESCRIPTOR)
        field(JSON_BODY_DESCRIPTOR)
        field(MEDIA_URL_DESCRIPTOR)
        field(RAW_CONTENT_DESCRIPTOR)
        field(SILENT_PUSH_DESCRIPTOR)
        field(TIME_TO_LIVE_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }

    // findNextFieldIndex yields the index of the next registered key, or null once the object is
    // exhausted; every branch must consume exactly one value so the iterator stays aligned.
    val iterator = deserializer.deserializeStruct(DOCUMENT_DESCRIPTOR)
    while (true) {
        when (iterator.findNextFieldIndex()) {
            // The wire string is mapped through Action.fromValue, which reverses the it.value used
            // when serializing.
            ACTION_DESCRIPTOR.index -> builder.action = Action.fromValue(iterator.deserializeString())
            BODY_DESCRIPTOR.index -> builder.body = iterator.deserializeString()
            IMAGE_ICON_URL_DESCRIPTOR.index -> builder.imageIconUrl = iterator.deserializeString()
            IMAGE_SMALL_ICON_URL_DESCRIPTOR.index -> builder.imageSmallIconUrl = iterator.deserializeString()
            IMAGE_URL_DESCRIPTOR.index -> builder.imageUrl = iterator.deserializeString()
            JSON_BODY_DESCRIPTOR.index -> builder.jsonBody = iterator.deserializeString()
            MEDIA_URL_DESCRIPTOR.index -> builder.mediaUrl = iterator.deserializeString()
            RAW_CONTENT_DESCRIPTOR.index -> builder.rawContent = iterator.deserializeString()
            // SilentPush and TimeToLive use the Boolean and Int readers to match their declared
            // kinds, not the string reader.
            SILENT_PUSH_DESCRIPTOR.index -> builder.silentPush = iterator.deserializeBoolean()
            TIME_TO_LIVE_DESCRIPTOR.index -> builder.timeToLive = iterator.deserializeInt()
            TITLE_DESCRIPTOR.index -> builder.title = iterator.deserializeString()
            URL_DESCRIPTOR.index -> builder.url = iterator.deserializeString()
            // Null ends the object and the loop; any other unmatched index goes to skipValue, so
            // unknown keys are consumed without failing the parse.
            null -> break
            else -> iterator.skipValue()
        }
    }
    // Properties whose keys never appeared are still unset when the Message is built.
    return builder.build()
}
