/*
 * Writes an EventCondition as a struct whose field names match those read by
 * deserializeEventConditionDocument. Dimensions is written as a nested struct by passing
 * serializeEventDimensionsDocument as that field's serializer, and MessageActivity as a string.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventCondition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEventConditionDocument(serializer: Serializer, input: EventCondition) {
    val objects = buildMap<String, SdkFieldDescriptor> {
        put("Dimensions", SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Dimensions")))
        put("MessageActivity", SdkFieldDescriptor(SerialKind.String, JsonSerialName("MessageActivity")))
    }
    val objDescriptor = SdkObjectDescriptor.build {
        field(objects.getValue("Dimensions"))
        field(objects.getValue("MessageActivity"))
    }
    serializer.serializeStruct(objDescriptor) {
        // Each property is written only when non-null, so an EventCondition with both properties
        // unset produces an empty struct.
        input.dimensions?.let { inputVal ->
            field(objects.getValue("Dimensions"), inputVal, ::serializeEventDimensionsDocument)
        }
        input.messageActivity?.let { inputVal ->
            field(objects.getValue("MessageActivity"), inputVal)
        }
    }
}
