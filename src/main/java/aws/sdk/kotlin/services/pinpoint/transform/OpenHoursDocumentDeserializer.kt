/*
 * Reads a JSON object into an OpenHours builder. The object may have CUSTOM, EMAIL, PUSH, SMS and
 * VOICE members, each mapping string keys to arrays of rule objects. A struct descriptor lists the
 * five map fields. The read loop asks the deserializer for the next known field index. For each
 * channel it builds a read-only map, and each map value is a list built one element at a time by
 * deserializeOpenHoursRuleDocument. Unknown members are skipped, and the builder is built only
 * after the object ends, so members may arrive in any order.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.OpenHours
import aws.sdk.kotlin.services.pinpoint.model.OpenHoursRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

// Null map values and null list elements are skipped rather than stored.
public fun deserializeOpenHoursDocument(deserializer: Deserializer): OpenHours {
    // Members absent from the JSON are never assigned on this builder.
    val builder = OpenHours.Builder()
    val onCustomDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CUSTOM"))
    // Describes the list that is each CUSTOM map value. It has no JSON name because it is read in
    // place inside the map, not looked up as an object member. The other four *MapDescriptor
    // values do the same job for their channels.
    val onCustomMapDescriptor = SdkFieldDescriptor(SerialKind.List)
    val onEmailDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("EMAIL"))
    val onEmailMapDescriptor = SdkFieldDescriptor(SerialKind.List)
    val onPushDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("PUSH"))
    val onPushMapDescriptor = SdkFieldDescriptor(SerialKind.List)
    val onSmsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("SMS"))
    val onSmsMapDescriptor = SdkFieldDescriptor(SerialKind.List)
    val onVoiceDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("VOICE"))
    val onVoiceMapDescriptor = SdkFieldDescriptor(SerialKind.List)
    // The when branches below compare against the index each field descriptor holds once
    // registered here, so every channel field must be added to this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(onCustomDescriptor)
        field(onEmailDescriptor)
        field(onPushDescriptor)
        field(onSmsDescriptor)
        field(onVoiceDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields null when the object has no more members, which ends the
            // loop. A member whose name matches no registered field falls to skipValue, which
            // consumes its whole value so the next lookup starts at a member boundary.
            when (findNextFieldIndex()) {
                onCustomDescriptor.index -> {
                    // buildMap collects the entries and returns a read-only map. An empty JSON
                    // object gives an empty map, which is still assigned, so an empty CUSTOM
                    // differs from an absent one, which is left unassigned.
                    val cellsCustom0 = buildMap<String, List<OpenHoursRule>> {
                        deserializer.deserializeMap(onCustomDescriptor) {
                            while (hasNextEntry()) {
                                val key = key()
                                // A null value consumes the null token and omits the key, so {"A":
                                // null} yields an empty map rather than an entry with a null list.
                                if (nextHasValue()) {
                                    val value0 = deserializer.deserializeList(onCustomMapDescriptor) {
                                        val col1 = mutableListOf<OpenHoursRule>()
                                        while (hasNextElement()) {
                                            // Trace: [{"StartTime":"08:00","EndTime":"17:00"},
                                            // null] gives a one-element list; the null is read off
                                            // the stream but not added.
                                            if (nextHasValue()) col1.add(deserializeOpenHoursRuleDocument(deserializer)) else deserializeNull()
                                        }
                                        col1
                                    }
                                    // put overwrites, so if a key repeats inside one map the last
                                    // list read wins.
                                    put(key, value0)
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                    // If CUSTOM appears twice in the object, this assignment runs twice and the
                    // second map replaces the first.
                    builder.custom = cellsCustom0
                }
                // EMAIL, PUSH, SMS and VOICE repeat the CUSTOM steps exactly, each with its own
                // outer and list descriptors and builder property.
                onEmailDescriptor.index -> {
                    val cellsEmail0 = buildMap<String, List<OpenHoursRule>> {
                        deserializer.deserializeMap(onEmailDescriptor) {
                            while (hasNextEntry()) {
                                val key = key()
                                if (nextHasValue()) {
                                    val value0 = deserializer.deserializeList(onEmailMapDescriptor) {
                                        val col1 = mutableListOf<OpenHoursRule>()
                                        while (hasNextElement()) {
                                            if (nextHasValue()) col1.add(deserializeOpenHoursRuleDocument(deserializer)) else deserializeNull()
                                        }
                                        col1
                                    }
                                    put(key, value0)
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                    builder.email = cellsEmail0
                }
                onPushDescriptor.index -> {
                    val cellsPush0 = buildMap<String, List<OpenHoursRule>> {
                        deserializer.deserializeMap(onPushDescriptor) {
                            while (hasNextEntry()) {
                                val key = key()
                                if (nextHasValue()) {
                                    val value0 = deserializer.deserializeList(onPushMapDescriptor) {
                                        val col1 = mutableListOf<OpenHoursRule>()
                                        while (hasNextElement()) {
                                            if (nextHasValue()) col1.add(deserializeOpenHoursRuleDocument(deserializer)) else deserializeNull()
                                        }
                                        col1
                                    }
                                    put(key, value0)
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                    builder.push = cellsPush0
                }
                onSmsDescriptor.index -> {
                    val cellsSms0 = buildMap<String, List<OpenHoursRule>> {
                        deserializer.deserializeMap(onSmsDescriptor) {
                            while (hasNextEntry()) {
                                val key = key()
                                if (nextHasValue()) {
                                    val value0 = deserializer.deserializeList(onSmsMapDescriptor) {
                                        val col1 = mutableListOf<OpenHoursRule>()
                                        while (hasNextElement()) {
                                            if (nextHasValue()) col1.add(deserializeOpenHoursRuleDocument(deserializer)) else deserializeNull()
                                        }
                                        col1
                                    }
                                    put(key, value0)
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                    builder.sms = cellsSms0
                }
                onVoiceDescriptor.index -> {
                    val cellsVoice0 = buildMap<String, List<OpenHoursRule>> {
                        deserializer.deserializeMap(onVoiceDescriptor) {
                            while (hasNextEntry()) {
                                val key = key()
                                if (nextHasValue()) {
                                    val value0 = deserializer.deserializeList(onVoiceMapDescriptor) {
                                        val col1 = mutableListOf<OpenHoursRule>()
                                        while (hasNextElement()) {
                                            if (nextHasValue()) col1.add(deserializeOpenHoursRuleDocument(deserializer)) else deserializeNull()
                                        }
                                        col1
                                    }
                                    put(key, value0)
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                    builder.voice = cellsVoice0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build runs only after every member has been consumed, so the result reflects the last value
    // seen for each channel.
    return builder.build()
}
