/*
 * Writes a SegmentBehaviors value as a JSON object through the serde Serializer, with one
 * struct-valued key named Recency. The field descriptor is registered in the object descriptor
 * before serializeStruct runs. The nested value is then written by
 * serializeRecencyDimensionDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentBehaviors
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSegmentBehaviorsDocument(serializer: Serializer, input: SegmentBehaviors) {
    val recencyDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Recency"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(recencyDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // When recency is null the key is left out rather than written as null, so an empty input
        // yields an empty object.
        input.recency?.let { field(recencyDescriptor, it, ::serializeRecencyDimensionDocument) }
    }
}
