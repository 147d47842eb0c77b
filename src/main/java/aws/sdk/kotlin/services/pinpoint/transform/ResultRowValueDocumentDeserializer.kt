/*
 * Reads one JSON object with the string fields Key, Type and Value into a ResultRowValue.
 * ResultRow calls it for each element of its lists. A field missing from the input is simply never
 * assigned on the builder.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ResultRowValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResultRowValueDocument(deserializer: Deserializer): ResultRowValue {
    val builder = ResultRowValue.Builder()
    // Each descriptor pairs a JSON key with its kind; findNextFieldIndex returns the index of the
    // descriptor whose key it meets.
    val attr0 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val attr1 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val attr2 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(attr0)
        field(attr1)
        field(attr2)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                attr0.index -> builder.key = deserializeString()
                attr1.index -> builder.type = deserializeString()
                attr2.index -> builder.value = deserializeString()
                // The loop ends only when the object has no more fields; unrecognized keys fall to
                // skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.build()
}
