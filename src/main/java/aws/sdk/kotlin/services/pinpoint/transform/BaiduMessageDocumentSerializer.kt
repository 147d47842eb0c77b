/*
 * Writes a BaiduMessage as one JSON object. Fourteen top-level descriptors are registered in
 * OBJ_DESCRIPTOR, and a fifteenth, with no name, describes the list values inside Substitutions. A
 * struct is opened with that descriptor, and each non-null property is written under its key, so
 * null properties leave no key at all. endStruct must follow the last field write.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.BaiduMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeBaiduMessageDocument(serializer: Serializer, input: BaiduMessage) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Data"))
    val ICON_REFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IconReference"))
    val IMAGE_ICON_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageIconUrl"))
    val IMAGE_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageUrl"))
    val RAW_CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RawContent"))
    val SILENT_PUSH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SilentPush"))
    val SMALL_IMAGE_ICON_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SmallImageIconUrl"))
    val SOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sound"))
    val SUBSTITUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // This descriptor has no name because it describes the array written as each Substitutions map
    // value, not a key of the object, so it is not registered in OBJ_DESCRIPTOR.
    val SUBSTITUTIONS_values_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val TIME_TO_LIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TimeToLive"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(BODY_DESCRIPTOR)
        field(DATA_DESCRIPTOR)
        field(ICON_REFERENCE_DESCRIPTOR)
        field(IMAGE_ICON_URL_DESCRIPTOR)
        field(IMAGE_URL_DESCRIPTOR)
        field(RAW_CONTENT_DESCRIPTOR)
        field(SILENT_PUSH_DESCRIPTOR)
        field(SMALL_IMAGE_ICON_URL_DESCRIPTOR)
        field(SOUND_DESCRIPTOR)
        field(SUBSTITUTIONS_DESCRIPTOR)
        field(TIME_TO_LIVE_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }

    with(serializer.beginStruct(OBJ_DESCRIPTOR)) {
        // Action is an enum, so its value string is written rather than the enum object. Like
        // every property here, it is omitted entirely when null rather than written as JSON null.
        input.action?.let { field(ACTION_DESCRIPTOR, it.value) }
        input.body?.let { field(BODY_DESCRIPTOR, it) }
        // An empty but non-null map still produces an empty JSON object under Data; only null
        // skips the key.
        input.data?.let {
            mapField(DATA_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
        input.iconReference?.let { field(ICON_REFERENCE_DESCRIPTOR, it) }
        input.imageIconUrl?.let { field(IMAGE_ICON_URL_DESCRIPTOR, it) }
        input.imageUrl?.let { field(IMAGE_URL_DESCRIPTOR, it) }
        input.rawContent?.let { field(RAW_CONTENT_DESCRIPTOR, it) }
        input.silentPush?.let { field(SILENT_PUSH_DESCRIPTOR, it) }
        input.smallImageIconUrl?.let { field(SMALL_IMAGE_ICON_URL_DESCRIPTOR, it) }
        input.sound?.let { field(SOUND_DESCRIPTOR, it) }
        // Each key maps to a list of strings written as a JSON array, so an entry name ->
        // ["a","b"] keeps both elements in their original order.
        input.substitutions?.let {
            mapField(SUBSTITUTIONS_DESCRIPTOR) {
                for ((key, value) in it) {
                    listEntry(key, SUBSTITUTIONS_values_DESCRIPTOR) {
                        for (el in value) {
                            serializeString(el)
                        }
                    }
                }
            }
        }
        input.timeToLive?.let { field(TIME_TO_LIVE_DESCRIPTOR, it) }
        input.title?.let { field(TITLE_DESCRIPTOR, it) }
        input.url?.let { field(URL_DESCRIPTOR, it) }
        // This must come after the last field write, since it closes the object opened by
        // beginStruct.
        endStruct()
    }
}
