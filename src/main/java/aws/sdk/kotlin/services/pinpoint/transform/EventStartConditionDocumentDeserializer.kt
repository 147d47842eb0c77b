/*
 * Reads a JSON object into an EventStartCondition and builds the result once the object closes.
 * The nested EventFilter object is passed to deserializeEventFilterDocument, and SegmentId is read
 * as a string.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventStartCondition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeEventStartConditionDocument(deserializer: Deserializer): EventStartCondition {
    val builder = EventStartCondition.Builder()
    val eventFilter0Descriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EventFilter"))
    val segmentId1Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentId"))
    val descriptor = SdkObjectDescriptor.build {
        field(eventFilter0Descriptor)
        field(segmentId1Descriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it consumes the whole
                // EventFilter object before this loop asks for the next key.
                eventFilter0Descriptor.index -> builder.eventFilter = deserializeEventFilterDocument(deserializer)
                segmentId1Descriptor.index -> builder.segmentId = deserializeString()
                // A null index means no keys remain, and it is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
