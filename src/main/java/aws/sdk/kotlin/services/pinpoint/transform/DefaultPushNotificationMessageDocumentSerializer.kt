/*
 * Writes a DefaultPushNotificationMessage as a JSON object through the given Serializer. One
 * descriptor is built per JSON key and registered in objDescriptor, then each non-null property of
 * input is written under its key and the object is closed. Null properties are left out of the
 * output. The two map properties differ in depth: Data maps keys to single values, while
 * Substitutions maps each key to a list of strings.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DefaultPushNotificationMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeDefaultPushNotificationMessageDocument(serializer: Serializer, input: DefaultPushNotificationMessage) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Action"))
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Data"))
    val SILENTPUSH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SilentPush"))
    val SUBSTITUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // Used only as the element descriptor for each Substitutions list, so it has no JSON name and
    // is not registered in objDescriptor below.
    val LISTOFSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Title"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(BODY_DESCRIPTOR)
        field(DATA_DESCRIPTOR)
        field(SILENTPUSH_DESCRIPTOR)
        field(SUBSTITUTIONS_DESCRIPTOR)
        field(TITLE_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }
    with(serializer.beginStruct(objDescriptor)) {
        // The enum is written as its value string, not as the Kotlin constant.
        input.action?.let { field(ACTION_DESCRIPTOR, it.value) }
        input.body?.let { field(BODY_DESCRIPTOR, it) }
        input.data?.let {
                mapField(DATA_DESCRIPTOR) {
                    for ((key, value) in it) {
                        entry(key, value)
                    }
                }
            }
        input.silentPush?.let { field(SILENTPUSH_DESCRIPTOR, it) }
        input.substitutions?.let {
                mapField(SUBSTITUTIONS_DESCRIPTOR) {
                    for ((key, value) in it) {
                        // For example, substitutions of name to [a, b] write the key name with a
                        // two-element string list; an empty list still writes the key, since
                        // listEntry is called regardless.
                        listEntry(key, LISTOFSTRING_DESCRIPTOR) {
                            for (element in value) {
                                serializeString(element)
                            }
                        }
                    }
                }
            }
        input.title?.let { field(TITLE_DESCRIPTOR, it) }
        input.url?.let { field(URL_DESCRIPTOR, it) }
        // Closes the object opened by beginStruct, so it has to stay after the last field write.
        endStruct()
    }
}
