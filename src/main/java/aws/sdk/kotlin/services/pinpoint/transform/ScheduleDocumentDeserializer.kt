/*
 * Reads a JSON object into a Schedule. Plain strings and the boolean are read directly. Frequency
 * is read as a string and mapped to the enum. EventFilter and QuietTime are handed to their own
 * document deserializers, which read from the same deserializer. This matches
 * serializeScheduleDocument, which writes the same keys with the same kinds.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Frequency
import aws.sdk.kotlin.services.pinpoint.model.Schedule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeScheduleDocument(deserializer: Deserializer): Schedule {
    val builder = Schedule.Builder()
    val attr0 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndTime"))
    val attr1 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EventFilter"))
    // Frequency is declared as an Enum but is read as a string at the Frequency branch below and
    // converted with Frequency.fromValue.
    val attr2 = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Frequency"))
    val attr3 = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsLocalTime"))
    val attr4 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QuietTime"))
    val attr5 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartTime"))
    val attr6 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Timezone"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(attr0)
        field(attr1)
        field(attr2)
        field(attr3)
        field(attr4)
        field(attr5)
        field(attr6)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                attr0.index -> builder.endTime = deserializeString()
                // The nested deserializer consumes the whole EventFilter object, leaving the
                // stream at the next Schedule key.
                attr1.index -> builder.eventFilter = deserializeCampaignEventFilterDocument(deserializer)
                attr2.index -> builder.frequency = Frequency.fromValue(deserializeString())
                // IsLocalTime must be a JSON boolean to be read here.
                attr3.index -> builder.isLocalTime = deserializeBoolean()
                attr4.index -> builder.quietTime = deserializeQuietTimeDocument(deserializer)
                attr5.index -> builder.startTime = deserializeString()
                attr6.index -> builder.timezone = deserializeString()
                // The loop ends when no field is left; a key not among the seven descriptors has
                // its value skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.build()
}
