/*
 * Writes an OpenHoursRule as a JSON object with StartTime and EndTime members, the inverse of the
 * rule deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.OpenHoursRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeOpenHoursRuleDocument(serializer: Serializer, input: OpenHoursRule) {
    val onEndTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndTime"))
    val onStartTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(onEndTimeDescriptor)
        field(onStartTimeDescriptor)
    }
    val objectSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Null properties are left out entirely instead of being written as JSON null, so a rule with
    // neither time serializes as an empty object. StartTime is emitted before EndTime regardless
    // of descriptor order.
    input.startTime?.let { objectSerializer.field(onStartTimeDescriptor, it) }
    input.endTime?.let { objectSerializer.field(onEndTimeDescriptor, it) }
    objectSerializer.endStruct()
}
