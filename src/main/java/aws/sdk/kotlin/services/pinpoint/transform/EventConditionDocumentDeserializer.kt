/*
 * Reads an EventCondition from a structured document by looping over incoming field indexes until
 * none remain. Dimensions is decoded as a nested struct through deserializeEventDimensionsDocument
 * on the same deserializer, and MessageActivity is decoded as a string. Any other field is
 * skipped, and the builder's result is returned once the struct ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventCondition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEventConditionDocument(deserializer: Deserializer): EventCondition {
    // Fields absent from the input are never assigned on the builder, so they keep whatever the
    // builder starts with.
    var builder = EventCondition.Builder()
    val objects = buildMap<String, SdkFieldDescriptor> {
        put("Dimensions", SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Dimensions")))
        put("MessageActivity", SdkFieldDescriptor(SerialKind.String, JsonSerialName("MessageActivity")))
    }
    val objDescriptor = SdkObjectDescriptor.build {
        field(objects.getValue("Dimensions"))
        field(objects.getValue("MessageActivity"))
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                objects.getValue("Dimensions").index -> builder.dimensions = deserializeEventDimensionsDocument(deserializer)
                objects.getValue("MessageActivity").index -> builder.messageActivity = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
