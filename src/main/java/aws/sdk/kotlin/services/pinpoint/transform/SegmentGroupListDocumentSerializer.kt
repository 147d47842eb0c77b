/*
 * Writes a SegmentGroupList as a JSON object with a Groups array and an Include enum string, using
 * the same two JSON names that the list deserializer reads. Each group element is written through
 * serializeSegmentGroupDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentGroupList
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSegmentGroupListDocument(serializer: Serializer, input: SegmentGroupList) {
    val groupsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Groups"))
    val includeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Include"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(groupsDescriptor)
        field(includeDescriptor)
    }

    serializer.serializeStruct(objectDescriptor) {
        // A null groups list leaves Groups out, and a null include leaves Include out, so a model
        // with both null writes {}.
        input.groups?.let {
            it.let { serialContext ->
                listField(groupsDescriptor) {
                    for ((i, el) in serialContext.withIndex()) {
                        serializeSdkSerializable(asSdkSerializable(el, ::serializeSegmentGroupDocument))
                    }
                }
            }
        }
        input.include?.let { field(includeDescriptor, it.value) }
        
    }
}
