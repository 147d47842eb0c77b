/*
 * Writes a SegmentLocation as one object with optional Country and GPSPoint members. Each nested
 * value goes to its own document serializer, so both members become child objects of the same
 * enclosing struct. Null properties are omitted rather than written as JSON null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentLocation
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSegmentLocationDocument(serializer: Serializer, input: SegmentLocation) {
    val countryDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Country"))
    val gpsPointDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GPSPoint"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(countryDescriptor)
        field(gpsPointDescriptor)
    }
    // The descriptors passed to field tie each value to the JSON names declared above.
    serializer.serializeStruct(objectDescriptor) {
        input.country?.let { field(countryDescriptor, it, ::serializeSetDimensionDocument) }
        input.gpsPoint?.let { field(gpsPointDescriptor, it, ::serializeGpsPointDimensionDocument) }
    }
}
