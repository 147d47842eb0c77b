/*
 * Reads a JSON object into an InAppMessage by asking a struct iterator for field indices until it
 * returns null, filling a builder that is built at the end. Content is a list of nested objects,
 * each read by the content deserializer. CustomConfig is a map from string to string. Layout is an
 * enum read from its string form. Keys that match no descriptor are skipped, so extra fields in
 * the input do not fail the read.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.InAppMessage
import aws.sdk.kotlin.services.pinpoint.model.InAppMessageContent
import aws.sdk.kotlin.services.pinpoint.model.Layout
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInAppMessageDocument(deserializer: Deserializer): InAppMessage {
    val builder = InAppMessage.Builder()
    val contentDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Content"))
    val customConfigDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CustomConfig"))
    val layoutDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Layout"))
    val descriptor = SdkObjectDescriptor.build {
        field(contentDescriptor)
        field(customConfigDescriptor)
        field(layoutDescriptor)
    }
    val iterator = deserializer.deserializeStruct(descriptor)
    loop@ while (true) {
        when (iterator.findNextFieldIndex()) {
            contentDescriptor.index -> {
                // The list is read from the deserializer itself, which is positioned on the value
                // after the key; for example, [A, null, B] yields a list of two items.
                val col = deserializer.deserializeList(contentDescriptor)
                val list = mutableListOf<InAppMessageContent>()
                while (col.hasNextElement()) {
                    // null elements are consumed and left out
                    val el0 = if (col.nextHasValue()) {
                        deserializeInAppMessageContentDocument(deserializer)
                    } else {
                        col.deserializeNull()
                        continue
                    }
                    list.add(el0)
                }
                // If Content appears twice in the input, the later list replaces the earlier one.
                builder.content = list
            }
            customConfigDescriptor.index -> {
                val col = deserializer.deserializeMap(customConfigDescriptor)
                val map = mutableMapOf<String, String>()
                while (col.hasNextEntry()) {
                    val key = col.key()
                    // entries with a null value are consumed and left out
                    val value = if (col.nextHasValue()) {
                        col.deserializeString()
                    } else {
                        col.deserializeNull()
                        continue
                    }
                    // A repeated key overwrites the earlier value, so {"k":"a","k":"b"} keeps "b".
                    map[key] = value
                }
                builder.customConfig = map
            }
            // Layout.fromValue converts the wire string, and when Layout is absent builder.layout
            // stays unset.
            layoutDescriptor.index -> builder.layout = Layout.fromValue(iterator.deserializeString())
            null -> break@loop
            else -> iterator.skipValue()
        }
    }
    return builder.build()
}
