/*
 * Parses an ImportJobResource from a JSON object. Eight field descriptors name the expected
 * members and their kinds. The struct loop matches each incoming field by its descriptor index and
 * sets the corresponding builder property, and the builder is built once the object ends. Members
 * are accepted in any order, and missing ones stay unset. The names mirror those written by
 * serializeImportJobRequestDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Format
import aws.sdk.kotlin.services.pinpoint.model.ImportJobResource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeImportJobResourceDocument(deserializer: Deserializer): ImportJobResource {
    val builder = ImportJobResource.Builder()

    val defineSegmentDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DefineSegment"))
    val externalIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExternalId"))
    val formatDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))
    val registerEndpointsDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RegisterEndpoints"))
    val roleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val s3UrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Url"))
    val segmentIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentId"))
    val segmentNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    val descriptor = SdkObjectDescriptor.build {
        field(defineSegmentDescriptor)
        field(externalIdDescriptor)
        field(formatDescriptor)
        field(registerEndpointsDescriptor)
        field(roleArnDescriptor)
        field(s3UrlDescriptor)
        field(segmentIdDescriptor)
        field(segmentNameDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        while (true) {
            // Each branch consumes one value. skipValue on unknown members keeps the reader
            // positioned at the next key, and a null index ends the loop.
            when (findNextFieldIndex()) {
                defineSegmentDescriptor.index -> builder.defineSegment = deserializeBoolean()
                externalIdDescriptor.index -> builder.externalId = deserializeString()
                // Format arrives as a plain string and is converted with Format.fromValue, the
                // inverse of the .value that the request serializer writes.
                formatDescriptor.index -> builder.format = deserializeString().let { value -> Format.fromValue(value) }
                registerEndpointsDescriptor.index -> builder.registerEndpoints = deserializeBoolean()
                roleArnDescriptor.index -> builder.roleArn = deserializeString()
                s3UrlDescriptor.index -> builder.s3Url = deserializeString()
                segmentIdDescriptor.index -> builder.segmentId = deserializeString()
                segmentNameDescriptor.index -> builder.segmentName = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
    // If a key repeats in the input, the later value replaces the earlier one, because each branch
    // simply reassigns the builder property.
    return builder.build()
}
