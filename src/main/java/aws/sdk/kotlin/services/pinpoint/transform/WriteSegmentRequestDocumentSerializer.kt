/*
 * Writes a WriteSegmentRequest as a JSON object onto any Serializer, and hands the nested
 * dimensions and segment groups to their own document serializers. Only non-null fields are
 * written, in the order dimensions, name, segment groups, tags.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.WriteSegmentRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeWriteSegmentRequestDocument(serializer: Serializer, input: WriteSegmentRequest) {
    val dimensionsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Dimensions"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val segmentGroupsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SegmentGroups"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(dimensionsDescriptor)
        field(nameDescriptor)
        field(segmentGroupsDescriptor)
        field(tagsDescriptor)
    }
    val struct = serializer.beginStruct(objectDescriptor)
    // Passing the function reference lets the nested struct be written inside this object, under
    // the Dimensions key.
    input.dimensions?.let { struct.field(dimensionsDescriptor, it, ::serializeSegmentDimensionsDocument) }
    input.name?.let { struct.field(nameDescriptor, it) }
    input.segmentGroups?.let { struct.field(segmentGroupsDescriptor, it, ::serializeSegmentGroupListDocument) }
    // Tags go under the lowercase key tags, one map entry per pair. A non-null empty map is still
    // written, as an empty object.
    input.tags?.let { struct.mapField(tagsDescriptor) {
        it.forEach { (key, value) ->
            entry(key, value)
        }
    } }
    struct.endStruct()
}
