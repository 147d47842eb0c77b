/*
 * Builds the JSON body for an ImportJobRequest. Eight descriptors pair each property with its wire
 * name and kind, and they are registered in one object descriptor. Then each non-null property is
 * written under its name. The names and kinds match those that
 * deserializeImportJobResourceDocument reads back, and serializeImportJobRequestPayload wraps this
 * function to produce the request bytes.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ImportJobRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeImportJobRequestDocument(serializer: Serializer, input: ImportJobRequest) {
    val defineSegmentDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DefineSegment"))
    val externalIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExternalId"))
    val formatDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))
    val registerEndpointsDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RegisterEndpoints"))
    val roleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val s3UrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Url"))
    val segmentIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentId"))
    val segmentNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    // Each descriptor written below is also registered here. A new property belongs in both places
    // so the object descriptor keeps matching what is written.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(defineSegmentDescriptor)
        field(externalIdDescriptor)
        field(formatDescriptor)
        field(registerEndpointsDescriptor)
        field(roleArnDescriptor)
        field(s3UrlDescriptor)
        field(segmentIdDescriptor)
        field(segmentNameDescriptor)
    }
    serializer.serializeStruct(objectDescriptor) {
        input.defineSegment?.let { field(defineSegmentDescriptor, it) }
        input.externalId?.let { field(externalIdDescriptor, it) }
        // Format is an enum, so its string value is written rather than the Kotlin object. The
        // deserializer turns it back with Format.fromValue.
        input.format?.let { field(formatDescriptor, it.value) }
        input.registerEndpoints?.let { field(registerEndpointsDescriptor, it) }
        input.roleArn?.let { field(roleArnDescriptor, it) }
        input.s3Url?.let { field(s3UrlDescriptor, it) }
        input.segmentId?.let { field(segmentIdDescriptor, it) }
        input.segmentName?.let { field(segmentNameDescriptor, it) }
    }
}
