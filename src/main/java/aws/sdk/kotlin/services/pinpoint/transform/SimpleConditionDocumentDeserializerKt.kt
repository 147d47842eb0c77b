/*
 * Reads a SimpleCondition from JSON. Each of its three members is a nested object, and each is
 * handed to its own document deserializer. The loop asks for the next member index and dispatches
 * on it. Unknown members are skipped, and the loop stops when none remain.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SimpleCondition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSimpleConditionDocument(deserializer: Deserializer): SimpleCondition {
    var builder = SimpleCondition.Builder()
    val EventCondition0 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EventCondition"))
    val SegmentCondition1 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SegmentCondition"))
    // This member is matched by the key spelled segmentDimensions, starting with a lowercase
    // letter, unlike the other two keys.
    val SegmentDimensions2 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("segmentDimensions"))
    val descriptor = SdkObjectDescriptor.build {
        field(EventCondition0)
        field(SegmentCondition1)
        field(SegmentDimensions2)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each nested deserializer reads its whole sub-object from the shared
                // deserializer. The next findNextFieldIndex call then resumes at the following
                // member of this object.
                EventCondition0.index -> builder.eventCondition = deserializeEventConditionDocument(deserializer)
                SegmentCondition1.index -> builder.segmentCondition = deserializeSegmentConditionDocument(deserializer)
                SegmentDimensions2.index -> builder.segmentDimensions = deserializeSegmentDimensionsDocument(deserializer)
                // Members absent from the JSON are never assigned and keep the builder's initial
                // values.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
