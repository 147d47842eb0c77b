/*
 * Writes a SegmentReference as an object with optional Id and Version members, using the same
 * field names the matching deserializer reads.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentReference
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSegmentReferenceDocument(serializer: Serializer, input: SegmentReference) {
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(idDescriptor)
        field(versionDescriptor)
    }
    serializer.serializeStruct(objectDescriptor) {
        // Null properties are left out entirely. Version passes through toInt, so it is written as
        // an integer, matching its Integer descriptor.
        input.id?.let { field(idDescriptor, it) }
        input.version?.let { field(versionDescriptor, it.toInt()) }
    }
}
