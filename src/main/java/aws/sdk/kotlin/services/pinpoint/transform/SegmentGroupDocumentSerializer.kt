/*
 * Writes a SegmentGroup model as a JSON object with the members Dimensions, SourceSegments,
 * SourceType and Type. Each call builds fresh field descriptors, registers them in one object
 * descriptor, and passes that to serializeStruct, so each value written in the block is tied to
 * its JSON name by the same descriptor instance. Elements of the two lists are handed to the
 * element serializers for dimensions and for segment references.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentGroup
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSegmentGroupDocument(serializer: Serializer, input: SegmentGroup) {
    val dimensionsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Dimensions"))
    val sourceSegmentsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SourceSegments"))
    val sourceTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceType"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    // Fields are registered in the same order as the descriptors are declared above, and every
    // descriptor used in the struct block below is one of these four.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(dimensionsDescriptor)
        field(sourceSegmentsDescriptor)
        field(sourceTypeDescriptor)
        field(typeDescriptor)
    }

    serializer.serializeStruct(objectDescriptor) {
        // A null list leaves the Dimensions key out entirely, while an empty list still calls
        // listField, so the key is written with an empty array.
        input.dimensions?.let {
            it.let { serialContext ->
                listField(dimensionsDescriptor) {
                    for ((i, el) in serialContext.withIndex()) {
                        serializeSdkSerializable(asSdkSerializable(el, ::serializeSegmentDimensionsDocument))
                    }
                }
            }
        }
        input.sourceSegments?.let {
            it.let { serialContext ->
                listField(sourceSegmentsDescriptor) {
                    for ((i, el) in serialContext.withIndex()) {
                        serializeSdkSerializable(asSdkSerializable(el, ::serializeSegmentReferenceDocument))
                    }
                }
            }
        }
        // Enum members are written as their wire string through value, and a null enum leaves its
        // key out, so a model with every member null writes {}.
        input.sourceType?.let { field(sourceTypeDescriptor, it.value) }
        input.type?.let { field(typeDescriptor, it.value) }
        
    }
}
