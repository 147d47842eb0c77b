/*
 * Builds a SegmentResponse from a structured document. The descriptors declare each member's JSON
 * name and kind, and the loop matches each incoming field to one of them and stores the value on a
 * builder. Nested structs and lists go to their own document deserializers on the same
 * deserializer, so parsing resumes at the right input position after they return.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentResponse
import aws.sdk.kotlin.services.pinpoint.model.SegmentType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSegmentResponseDocument(deserializer: Deserializer): SegmentResponse {
    val builder = SegmentResponse.Builder()
    // Dates are kept as the raw strings read from input; no date parsing happens here.
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val dimensionsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Dimensions"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val importDefinitionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ImportDefinition"))
    val lastModifiedDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val segmentGroupsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SegmentGroups"))
    val segmentTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SegmentType"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    // Unlike the other members, this name is lowercase, so the input must use "tags" exactly for
    // it to match.
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(applicationIdDescriptor)
        field(arnDescriptor)
        field(creationDateDescriptor)
        field(dimensionsDescriptor)
        field(idDescriptor)
        field(importDefinitionDescriptor)
        field(lastModifiedDateDescriptor)
        field(nameDescriptor)
        field(segmentGroupsDescriptor)
        field(segmentTypeDescriptor)
        field(versionDescriptor)
        field(tagsDescriptor)
    }
    // Each pass handles one member: unmatched names fall through to skipValue, and a null index
    // marks the end of the object. If a member appears twice it is read twice, and the later value
    // overwrites the earlier one on the builder.
    deserializer.deserializeStruct(objectDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                applicationIdDescriptor.index -> builder.applicationId = deserializeString()
                arnDescriptor.index -> builder.arn = deserializeString()
                creationDateDescriptor.index -> builder.creationDate = deserializeString()
                // The nested deserializer gets the outer deserializer itself and reads the whole
                // Dimensions object before the loop asks for the next field.
                dimensionsDescriptor.index -> builder.dimensions = deserializeSegmentDimensionsDocument(deserializer)
                idDescriptor.index -> builder.id = deserializeString()
                importDefinitionDescriptor.index -> builder.importDefinition = deserializeSegmentImportResourceDocument(deserializer)
                lastModifiedDateDescriptor.index -> builder.lastModifiedDate = deserializeString()
                nameDescriptor.index -> builder.name = deserializeString()
                segmentGroupsDescriptor.index -> builder.segmentGroups = deserializeSegmentGroupListDocument(deserializer)
                // SegmentType is read as a plain string and converted with SegmentType.fromValue.
                segmentTypeDescriptor.index -> builder.segmentType = SegmentType.fromValue(deserializeString())
                versionDescriptor.index -> builder.version = deserializeInt()
                tagsDescriptor.index -> {
                    // A fresh map is built for each occurrence of tags and assigned only after it
                    // is fully read. An empty JSON object therefore gives an empty map, not null,
                    // and a repeated key keeps its last value.
                    val tagsMap0 = mutableMapOf<String, String>()
                    deserializer.deserializeMap(tagsDescriptor) {
                        while(hasNextEntry()) {
                            val key0 = key()
                            if (nextHasValue()) {
                                tagsMap0[key0] = deserializeString()
                            } else {
                                // null entries are consumed and left out of the map
                                deserializeNull()
                            }
                        }
                    }
                    builder.tags = tagsMap0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
