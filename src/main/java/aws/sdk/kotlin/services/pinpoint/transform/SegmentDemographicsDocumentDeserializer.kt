/*
 * Reads a SegmentDemographics from a JSON object with six optional keys, each holding a nested
 * set-dimension object. The object descriptor lists the six field descriptors so
 * findNextFieldIndex can map each key name to an index. The loop hands each matched index to
 * deserializeSetDimensionDocument, and the result goes into the matching builder property.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentDemographics
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSegmentDemographicsDocument(deserializer: Deserializer): SegmentDemographics {
    val builder = SegmentDemographics.Builder()
    val appVersionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AppVersion"))
    val channelDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Channel"))
    val deviceTypeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DeviceType"))
    val makeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Make"))
    val modelDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Model"))
    val platformDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Platform"))
    // Each when branch compares against its descriptor's own index, so reordering this list does
    // not change which property a key fills.
    val objDescriptor = SdkObjectDescriptor.build {
        field(appVersionDescriptor)
        field(channelDescriptor)
        field(deviceTypeDescriptor)
        field(makeDescriptor)
        field(modelDescriptor)
        field(platformDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the outer deserializer, so it continues reading from the
                // current position inside this object.
                appVersionDescriptor.index -> builder.appVersion = deserializeSetDimensionDocument(deserializer)
                channelDescriptor.index -> builder.channel = deserializeSetDimensionDocument(deserializer)
                deviceTypeDescriptor.index -> builder.deviceType = deserializeSetDimensionDocument(deserializer)
                makeDescriptor.index -> builder.make = deserializeSetDimensionDocument(deserializer)
                modelDescriptor.index -> builder.model = deserializeSetDimensionDocument(deserializer)
                platformDescriptor.index -> builder.platform = deserializeSetDimensionDocument(deserializer)
                // A null index marks the end of the object. A key that appears twice is read
                // twice, and the later value replaces the earlier one in the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys absent from the input leave their builder properties as the fresh builder had them.
    return builder.build()
}
