/*
 * Writes a Message as one JSON object, mirroring deserializeMessageDocument with the same key
 * names and kinds. It builds the same descriptor set, opens a struct, emits a field only for each
 * non-null property, then closes the struct. For example, a Message with only body "hi" and
 * silentPush false produces exactly the keys Body and SilentPush, because false is non-null and is
 * still written.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Message
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeMessageDocument(serializer: Serializer, input: Message) {
    // These names and kinds must match the deserializer's exactly, or a value written here would
    // be skipped on the way back in.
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

    // Fields may only be written between beginStruct and the endStruct call at the end.
    val objBuilder = serializer.beginStruct(DOCUMENT_DESCRIPTOR)
    // The enum is written as its string value, which Action.fromValue turns back into an Action
    // when reading.
    input.action?.let { objBuilder.field(ACTION_DESCRIPTOR, it.value) }
    input.body?.let { objBuilder.field(BODY_DESCRIPTOR, it) }
    input.imageIconUrl?.let { objBuilder.field(IMAGE_ICON_URL_DESCRIPTOR, it) }
    input.imageSmallIconUrl?.let { objBuilder.field(IMAGE_SMALL_ICON_URL_DESCRIPTOR, it) }
    input.imageUrl?.let { objBuilder.field(IMAGE_URL_DESCRIPTOR, it) }
    input.jsonBody?.let { objBuilder.field(JSON_BODY_DESCRIPTOR, it) }
    input.mediaUrl?.let { objBuilder.field(MEDIA_URL_DESCRIPTOR, it) }
    input.rawContent?.let { objBuilder.field(RAW_CONTENT_DESCRIPTOR, it) }
    // Boolean and Int values use their own field overloads, matching the Boolean and Integer kinds
    // declared above.
    input.silentPush?.let { objBuilder.field(SILENT_PUSH_DESCRIPTOR, it) }
    input.timeToLive?.let { objBuilder.field(TIME_TO_LIVE_DESCRIPTOR, it) }
    input.title?.let { objBuilder.field(TITLE_DESCRIPTOR, it) }
    input.url?.let { objBuilder.field(URL_DESCRIPTOR, it) }
    // Closes the object; it must follow every field write.
    objBuilder.endStruct()
}
