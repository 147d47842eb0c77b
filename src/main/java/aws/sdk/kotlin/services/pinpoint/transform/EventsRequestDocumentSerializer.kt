/*
 * Writes an EventsRequest as a JSON object whose only key, BatchItem, maps each key to an
 * EventsBatch written by serializeEventsBatchDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventsRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeEventsRequestDocument(serializer: Serializer, input: EventsRequest) {
    val batchItem0Descriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("BatchItem"))
    val descriptor = SdkObjectDescriptor.build {
        field(batchItem0Descriptor)
    }
    serializer.serializeStruct(descriptor) {
        // A null batchItem leaves the object empty. Otherwise each entry is written in the map's
        // iteration order, nesting each batch's Endpoint and Events fields.
        if (input.batchItem != null) {
            mapField(batchItem0Descriptor) {
                input.batchItem.forEach { (key, value) -> entry(key, asSdkSerializable(value, ::serializeEventsBatchDocument)) }
            }
        }
    }
}
