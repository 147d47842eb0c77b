/*
 * Reads a SegmentGroup from a document using the smithy Deserializer. Descriptors for the four
 * known keys are registered on an object descriptor. deserializeStruct then yields field indexes
 * one at a time in document order, and each index decides which builder property gets filled. List
 * elements are passed to the dimension and reference readers. The builder is built only after the
 * loop ends, so a key that is absent from the document leaves its property unset.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentDimensions
import aws.sdk.kotlin.services.pinpoint.model.SegmentGroup
import aws.sdk.kotlin.services.pinpoint.model.SegmentReference
import aws.sdk.kotlin.services.pinpoint.model.SourceType
import aws.sdk.kotlin.services.pinpoint.model.Type
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSegmentGroupDocument(deserializer: Deserializer): SegmentGroup {
    // The builder collects values as fields arrive in any order, and a key that appears twice
    // overwrites the earlier value.
    val builder = SegmentGroup.Builder()
    val dimensionsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Dimensions"))
    val sourceSegmentsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SourceSegments"))
    val sourceTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceType"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(dimensionsDescriptor)
        field(sourceSegmentsDescriptor)
        field(sourceTypeDescriptor)
        field(typeDescriptor)
    }
    deserializer.deserializeStruct(objectDescriptor) {
        // The label lets the null branch leave the while loop itself rather than only the when.
        loop@while (true) {
            // Each branch compares the returned index with a descriptor's index, and null marks
            // the end of the object.
            when (findNextFieldIndex()) {
                dimensionsDescriptor.index -> builder.dimensions =
                    deserializer.deserializeList(dimensionsDescriptor) {
                        val list = ArrayList<SegmentDimensions>()
                        // Null elements are consumed with deserializeNull and dropped, so a list
                        // of a, null, b yields a list of two items.
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                list.add(deserializeSegmentDimensionsDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        list
                    }
                sourceSegmentsDescriptor.index -> builder.sourceSegments =
                    deserializer.deserializeList(sourceSegmentsDescriptor) {
                        val list = ArrayList<SegmentReference>()
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                list.add(deserializeSegmentReferenceDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        list
                    }
                // The value arrives as a string and is converted with SourceType.fromValue before
                // it is stored.
                sourceTypeDescriptor.index -> builder.sourceType = deserializeString().let { SourceType.fromValue(it) }
                typeDescriptor.index -> builder.type = deserializeString().let { Type.fromValue(it) }
                // Without this break the loop would never end once the object's fields run out.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
