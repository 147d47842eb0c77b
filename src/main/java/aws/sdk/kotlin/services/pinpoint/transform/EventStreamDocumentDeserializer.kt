/*
 * Reads a JSON object describing an event stream into an EventStream. Six string field descriptors
 * map the keys ApplicationId through RoleArn, the struct loop assigns each matching value to the
 * builder, and the builder is built after the object ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventStream
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeEventStreamDocument(deserializer: Deserializer): EventStream {
    val builder = EventStream.Builder()
    val applicationId0Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val destinationStreamArn1Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationStreamArn"))
    val externalId2Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExternalId"))
    val lastModifiedDate3Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val lastUpdatedBy4Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdatedBy"))
    val roleArn5Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    // The when below compares findNextFieldIndex against each descriptor's index, so how a key is
    // handled depends on the descriptors registered in this block.
    val descriptor = SdkObjectDescriptor.build {
        field(applicationId0Descriptor)
        field(destinationStreamArn1Descriptor)
        field(externalId2Descriptor)
        field(lastModifiedDate3Descriptor)
        field(lastUpdatedBy4Descriptor)
        field(roleArn5Descriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                applicationId0Descriptor.index -> builder.applicationId = deserializeString()
                destinationStreamArn1Descriptor.index -> builder.destinationStreamArn = deserializeString()
                externalId2Descriptor.index -> builder.externalId = deserializeString()
                // LastModifiedDate is kept as the raw string, and no date parsing happens here.
                lastModifiedDate3Descriptor.index -> builder.lastModifiedDate = deserializeString()
                lastUpdatedBy4Descriptor.index -> builder.lastUpdatedBy = deserializeString()
                roleArn5Descriptor.index -> builder.roleArn = deserializeString()
                // A null index ends the object, and keys outside the six known ones are skipped. A
                // repeated key overwrites the earlier value, because each match reassigns the
                // builder property.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
