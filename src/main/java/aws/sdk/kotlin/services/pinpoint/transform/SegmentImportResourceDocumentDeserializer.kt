/*
 * Reads a SegmentImportResource from a JSON object. Six field descriptors map the JSON names
 * ChannelCounts, ExternalId, Format, RoleArn, S3Url and Size onto builder properties. The struct
 * loop asks for the next matching field index, reads a value of the kind that field needs, and
 * stops when the index is null at the end of the object. Any member missing from the input stays
 * unset on the builder, and names not registered in the object descriptor are skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Format
import aws.sdk.kotlin.services.pinpoint.model.SegmentImportResource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSegmentImportResourceDocument(deserializer: Deserializer): SegmentImportResource {
    val builder = SegmentImportResource.Builder()
    val channelCountsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ChannelCounts"))
    val externalIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExternalId"))
    val formatDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))
    val roleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val s3UrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Url"))
    val sizeDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Size"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(channelCountsDescriptor)
        field(externalIdDescriptor)
        field(formatDescriptor)
        field(roleArnDescriptor)
        field(s3UrlDescriptor)
        field(sizeDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // ChannelCounts is rebuilt as a string-to-int map, with each key read before its
                // value. For example, {"SMS": 3, "EMAIL": null} gives a map that holds only SMS to
                // 3.
                channelCountsDescriptor.index -> builder.channelCounts = deserializer.deserializeMap(channelCountsDescriptor) {
                    val col0 = mutableMapOf<String, Int>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) {
                            deserializeInt()
                        } else {
                            deserializeNull()
                            null
                        }
                        // entries with a null value are dropped
                        if (value0 != null) { col0[key0] = value0 }
                    }
                    col0
                }
                externalIdDescriptor.index -> builder.externalId = deserializeString()
                // The Format string goes through Format.fromValue instead of being stored raw.
                formatDescriptor.index -> builder.format = deserializeString().let { Format.fromValue(it) }
                roleArnDescriptor.index -> builder.roleArn = deserializeString()
                s3UrlDescriptor.index -> builder.s3Url = deserializeString()
                sizeDescriptor.index -> builder.size = deserializeInt()
                // A null index means the end of the object and ends the loop. If a key appears
                // twice, the later value overwrites the builder property.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
