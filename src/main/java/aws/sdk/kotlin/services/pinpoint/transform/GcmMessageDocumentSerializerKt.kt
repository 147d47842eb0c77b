/*
 * Writes a GcmMessage into a serializer as one structured object. Each property gets a field
 * descriptor that pairs its wire name with a serial kind. All descriptors are registered in one
 * object descriptor, and a struct is opened with it. Each non-null property is written, in the
 * order the descriptors are declared, and then the struct is closed. Properties that are null are
 * left out entirely rather than written as null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GcmMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeGcmMessageDocument(serializer: Serializer, input: GcmMessage) {
    // Declared as an enum kind; the write below passes the action's value property, not the enum
    // object itself.
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val COLLAPSE_KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CollapseKey"))
    // Data is written as a flat map: each key/value pair becomes one entry with no per-value
    // descriptor.
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Data"))
    val ICON_REFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IconReference"))
    val IMAGE_ICON_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageIconUrl"))
    val IMAGE_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageUrl"))
    val PRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Priority"))
    val RAW_CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RawContent"))
    val RESTRICTED_PACKAGE_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RestrictedPackageName"))
    val SILENT_PUSH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SilentPush"))
    val SMALL_IMAGE_ICON_URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SmallImageIconUrl"))
    val SOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sound"))
    val SUBSTITUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // Descriptor for the list values inside the substitutions map
    val SUBSTITUTIONS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    // Integer kind, so TimeToLive is emitted as a number rather than a string.
    val TIME_TO_LIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TimeToLive"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    // Every field descriptor passed to field or mapField below must be one of the instances
    // registered here, because the struct is opened with this object descriptor.
    val objs0 = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(BODY_DESCRIPTOR)
        field(COLLAPSE_KEY_DESCRIPTOR)
        field(DATA_DESCRIPTOR)
        field(ICON_REFERENCE_DESCRIPTOR)
        field(IMAGE_ICON_URL_DESCRIPTOR)
        field(IMAGE_URL_DESCRIPTOR)
        field(PRIORITY_DESCRIPTOR)
        field(RAW_CONTENT_DESCRIPTOR)
        field(RESTRICTED_PACKAGE_NAME_DESCRIPTOR)
        field(SILENT_PUSH_DESCRIPTOR)
        field(SMALL_IMAGE_ICON_URL_DESCRIPTOR)
        field(SOUND_DESCRIPTOR)
        field(SUBSTITUTIONS_DESCRIPTOR)
        field(TIME_TO_LIVE_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }
    // The block runs against the struct serializer that beginStruct returns, so the field and
    // mapField calls inside it write into this struct.
    with(serializer.beginStruct(objs0)) {
        // The safe-call plus let pattern skips absent properties, so a null action produces no
        // Action key at all.
        input.action?.let { field(ACTION_DESCRIPTOR, it.value) }
        input.body?.let { field(BODY_DESCRIPTOR, it) }
        input.collapseKey?.let { field(COLLAPSE_KEY_DESCRIPTOR, it) }
        // Only null is skipped: an empty map still emits a Data key holding an empty map.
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
        input.priority?.let { field(PRIORITY_DESCRIPTOR, it) }
        input.rawContent?.let { field(RAW_CONTENT_DESCRIPTOR, it) }
        input.restrictedPackageName?.let { field(RESTRICTED_PACKAGE_NAME_DESCRIPTOR, it) }
        // Because only null is checked, a false SilentPush is still written as false.
        input.silentPush?.let { field(SILENT_PUSH_DESCRIPTOR, it) }
        input.smallImageIconUrl?.let { field(SMALL_IMAGE_ICON_URL_DESCRIPTOR, it) }
        input.sound?.let { field(SOUND_DESCRIPTOR, it) }
        // Each map value is a list, so the entry is written as a nested list using the element
        // descriptor; for example {"name": ["a","b"]} becomes a Substitutions map whose name entry
        // is the list "a","b", and an empty list gives an empty list.
        input.substitutions?.let { it ->
            mapField(SUBSTITUTIONS_DESCRIPTOR) {
                for ((key, value) in it) {
                    listEntry(key, SUBSTITUTIONS_C0_DESCRIPTOR) {
                        for (element in value) {
                            serializeString(element)
                        }
                    }
                }
            }
        }
        input.timeToLive?.let { field(TIME_TO_LIVE_DESCRIPTOR, it) }
        input.title?.let { field(TITLE_DESCRIPTOR, it) }
        input.url?.let { field(URL_DESCRIPTOR, it) }
        // Closes the struct opened above and must come after every field write.
        endStruct()
    }
}
