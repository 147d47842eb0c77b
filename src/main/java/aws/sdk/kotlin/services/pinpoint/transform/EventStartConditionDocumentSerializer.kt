/*
 * Writes an EventStartCondition as a JSON object with the keys EventFilter and SegmentId, using
 * the same key names that deserializeEventStartConditionDocument reads.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventStartCondition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeEventStartConditionDocument(serializer: Serializer, input: EventStartCondition) {
    val eventFilter0Descriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EventFilter"))
    val segmentId1Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentId"))
    val descriptor = SdkObjectDescriptor.build {
        field(eventFilter0Descriptor)
        field(segmentId1Descriptor)
    }
    serializer.serializeStruct(descriptor) {
        // Each field is written only when non-null, so a null property produces no key rather than
        // a JSON null. EventFilter is handed to serializeEventFilterDocument to be written as a
        // nested object.
        input.eventFilter?.let { field(eventFilter0Descriptor, it, ::serializeEventFilterDocument) }
        input.segmentId?.let { field(segmentId1Descriptor, it) }
    }
}
