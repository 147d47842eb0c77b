/*
 * Writes an ExportJobRequest as a JSON object with the keys RoleArn, S3UrlPrefix, SegmentId and
 * SegmentVersion; SegmentVersion is written as an integer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeExportJobRequestDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: aws.sdk.kotlin.services.pinpoint.model.ExportJobRequest) {
    val roleArnDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("RoleArn"))
    val s3UrlPrefixDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("S3UrlPrefix"))
    val segmentIdDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SegmentId"))
    val segmentVersionDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SegmentVersion"))
    // Registers the four field descriptors in the object descriptor that serializeStruct receives
    // below, so each member is written under its JSON name.
    val objDescriptor = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(roleArnDescriptor)
        field(s3UrlPrefixDescriptor)
        field(segmentIdDescriptor)
        field(segmentVersionDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Null properties are left out entirely rather than written as JSON null, so a request
        // with only roleArn set serializes to an object holding just the RoleArn key.
        input.roleArn?.let { field(roleArnDescriptor, it) }
        input.s3UrlPrefix?.let { field(s3UrlPrefixDescriptor, it) }
        input.segmentId?.let { field(segmentIdDescriptor, it) }
        // segmentVersion is written as a JSON number because its descriptor is SerialKind.Integer,
        // while the other three members go out as strings.
        input.segmentVersion?.let { field(segmentVersionDescriptor, it) }
    }
}
