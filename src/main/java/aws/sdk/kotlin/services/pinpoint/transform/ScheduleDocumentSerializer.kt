/*
 * Writes a Schedule as a JSON object through the given serializer. Only properties that are not
 * null are emitted, so an absent property yields no key at all. Frequency is written as its string
 * value. EventFilter and QuietTime are delegated to their own serializer functions. The keys and
 * kinds mirror deserializeScheduleDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Schedule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeScheduleDocument(serializer: Serializer, input: Schedule) {
    val attr0 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndTime"))
    val attr1 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EventFilter"))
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

    // Every field write must come after beginStruct and before endStruct, which closes the object.
    val structSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
        input.endTime?.let { structSerializer.field(attr0, it) }
// The function reference writes the nested EventFilter as a sub-object under this key; QuietTime
// below works the same way.
input.eventFilter?.let { structSerializer.field(attr1, it, ::serializeCampaignEventFilterDocument) }
// The enum's value string is written, which is the form that Frequency.fromValue reads back.
input.frequency?.let { structSerializer.field(attr2, it.value) }
input.isLocalTime?.let { structSerializer.field(attr3, it) }
input.quietTime?.let { structSerializer.field(attr4, it, ::serializeQuietTimeDocument) }
input.startTime?.let { structSerializer.field(attr5, it) }
input.timezone?.let { structSerializer.field(attr6, it) }
    // For a Schedule whose only set property is timezone "UTC", the output is {"Timezone":"UTC"}.
    structSerializer.endStruct()
}
