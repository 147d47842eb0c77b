/*
 * Writes an ApnsMessage as a JSON object through the given Serializer, omitting every property
 * that is null. Scalar properties go out as single fields, Action is written through its value,
 * and the two map properties are opened as nested JSON objects. Data entries are written directly
 * by key and value, while Substitutions maps each key to a list of strings, so it needs an extra
 * list descriptor that describes those values rather than a struct member. Descriptors are rebuilt
 * on every call and keys are written in call order.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeApnsMessageDocument(serializer: Serializer, input: ApnsMessage) {
    val APNSPUSHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("APNSPushType"))
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val BADGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Badge"))
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val CATEGORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Category"))
    val COLLAPSEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CollapseId"))
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Data"))
    val MEDIAURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MediaUrl"))
    val PREFERREDAUTHENTICATIONMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredAuthenticationMethod"))
    val PRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Priority"))
    val RAWCONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RawContent"))
    val SILENTPUSH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SilentPush"))
    val SOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sound"))
    val SUBSTITUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // descriptor for the list values inside Substitutions; not a member of the struct itself
    val SUBSTITUTIONS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val THREADID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ThreadId"))
    val TIMETOLIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TimeToLive"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(APNSPUSHTYPE_DESCRIPTOR)
        field(ACTION_DESCRIPTOR)
        field(BADGE_DESCRIPTOR)
        field(BODY_DESCRIPTOR)
        field(CATEGORY_DESCRIPTOR)
        field(COLLAPSEID_DESCRIPTOR)
        field(DATA_DESCRIPTOR)
        field(MEDIAURL_DESCRIPTOR)
        field(PREFERREDAUTHENTICATIONMETHOD_DESCRIPTOR)
        field(PRIORITY_DESCRIPTOR)
        field(RAWCONTENT_DESCRIPTOR)
        field(SILENTPUSH_DESCRIPTOR)
        field(SOUND_DESCRIPTOR)
        field(SUBSTITUTIONS_DESCRIPTOR)
        field(THREADID_DESCRIPTOR)
        field(TIMETOLIVE_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }
    serializer.beginStruct(objectDescriptor).apply {
        input.apnsPushType?.also { field(APNSPUSHTYPE_DESCRIPTOR, it) }
        // Action is written through its value property, so the JSON carries that value rather than
        // the enum object itself.
        input.action?.also { field(ACTION_DESCRIPTOR, it.value) }
        input.badge?.also { field(BADGE_DESCRIPTOR, it) }
        input.body?.also { field(BODY_DESCRIPTOR, it) }
        input.category?.also { field(CATEGORY_DESCRIPTOR, it) }
        input.collapseId?.also { field(COLLAPSEID_DESCRIPTOR, it) }
        // The null check keeps the Data key out of the output when unset; an empty but non-null
        // map still writes Data as an empty object.
        if (input.data != null) {
            mapField(DATA_DESCRIPTOR) {
                input.data?.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
        input.mediaUrl?.also { field(MEDIAURL_DESCRIPTOR, it) }
        input.preferredAuthenticationMethod?.also { field(PREFERREDAUTHENTICATIONMETHOD_DESCRIPTOR, it) }
        input.priority?.also { field(PRIORITY_DESCRIPTOR, it) }
        input.rawContent?.also { field(RAWCONTENT_DESCRIPTOR, it) }
        // SilentPush is the only Boolean field in this struct, written as JSON true or false.
        input.silentPush?.also { field(SILENTPUSH_DESCRIPTOR, it) }
        input.sound?.also { field(SOUND_DESCRIPTOR, it) }
        if (input.substitutions != null) {
            mapField(SUBSTITUTIONS_DESCRIPTOR) {
                input.substitutions?.forEach { (key, value) ->
                    listEntry(key, SUBSTITUTIONS_C0_DESCRIPTOR) {
                        // An empty list still writes its key, with an empty array.
                        value.forEach {
                            serializeString(it)
                        }
                    }
                }
            }
        }
        input.threadId?.also { field(THREADID_DESCRIPTOR, it) }
        // TimeToLive, like Badge, uses the Integer kind, so it is written as a JSON number.
        input.timeToLive?.also { field(TIMETOLIVE_DESCRIPTOR, it) }
        input.title?.also { field(TITLE_DESCRIPTOR, it) }
        input.url?.also { field(URL_DESCRIPTOR, it) }
    }.endStruct()
}
