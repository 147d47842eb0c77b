/*
 * Reads a SegmentCondition from a JSON object by walking its keys with the serde Deserializer and
 * filling a builder. Only SegmentId is recognised: the object descriptor maps that name to the
 * index that findNextFieldIndex returns.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentCondition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSegmentConditionDocument(deserializer: Deserializer): SegmentCondition {
    val builder = SegmentCondition.Builder()
    val segmentIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(segmentIdDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next known key, null at the end of the
            // object, or some other value for an unknown key. Unknown values are consumed by
            // skipValue, so extra keys do not stop the loop.
            when (findNextFieldIndex()) {
                segmentIdDescriptor.index -> builder.segmentId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If SegmentId never appeared, segmentId keeps whatever the fresh builder held.
    return builder.build()
}
