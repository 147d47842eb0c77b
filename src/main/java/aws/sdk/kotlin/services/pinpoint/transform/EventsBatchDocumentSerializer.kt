/*
 * Writes an EventsBatch as a JSON object. Endpoint is written as a nested object by
 * serializePublicEndpointDocument, and Events is written as a map whose values each go through
 * serializeEventDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventsBatch
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeEventsBatchDocument(serializer: Serializer, input: EventsBatch) {
    val endpoint0Descriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Endpoint"))
    val events1Descriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Events"))
    val descriptor = SdkObjectDescriptor.build {
        field(endpoint0Descriptor)
        field(events1Descriptor)
    }
    serializer.serializeStruct(descriptor) {
        input.endpoint?.let { field(endpoint0Descriptor, it, ::serializePublicEndpointDocument) }
        // A null events map writes no Events key, while an empty map still opens mapField with no
        // entries.
        if (input.events != null) {
            mapField(events1Descriptor) {
                // asSdkSerializable pairs each value with its serializer, so the entry writes it
                // as a nested object under its key.
                input.events.forEach { (key, value) -> entry(key, asSdkSerializable(value, ::serializeEventDocument)) }
            }
        }
    }
}
