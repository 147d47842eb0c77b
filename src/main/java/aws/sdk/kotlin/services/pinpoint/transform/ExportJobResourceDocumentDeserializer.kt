/*
 * Reads a JSON object into an ExportJobResource using the same four keys that the request
 * serializer writes. The ExportJobResponse reader also calls it to decode the Definition member.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeExportJobResourceDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): aws.sdk.kotlin.services.pinpoint.model.ExportJobResource {
    val builder = aws.sdk.kotlin.services.pinpoint.model.ExportJobResource.Builder()
    val roleArnDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("RoleArn"))
    val s3UrlPrefixDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("S3UrlPrefix"))
    val segmentIdDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SegmentId"))
    val segmentVersionDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SegmentVersion"))
    val objDescriptor = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(roleArnDescriptor)
        field(s3UrlPrefixDescriptor)
        field(segmentIdDescriptor)
        field(segmentVersionDescriptor)
    }
    // Fields may arrive in any order, because each findNextFieldIndex result is matched against
    // the descriptor indexes. A null result marks the end of the object.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                roleArnDescriptor.index -> builder.roleArn = deserializeString()
                s3UrlPrefixDescriptor.index -> builder.s3UrlPrefix = deserializeString()
                segmentIdDescriptor.index -> builder.segmentId = deserializeString()
                // Only SegmentVersion is read as a number, which matches its Integer descriptor.
                // If a key appears twice, the builder keeps the last value.
                segmentVersionDescriptor.index -> builder.segmentVersion = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys missing from the input leave their builder properties unset, so an empty object {}
    // builds a resource with no fields set.
    return builder.build()
}
