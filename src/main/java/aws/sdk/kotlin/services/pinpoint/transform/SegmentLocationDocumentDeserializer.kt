/*
 * Reads a SegmentLocation from a JSON object that holds two nested objects, Country and GPSPoint.
 * Each is passed to its own document deserializer using the same deserializer, so the nested
 * object is fully consumed before the loop asks for the next field. A member missing from the
 * input leaves that builder property unset.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentLocation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSegmentLocationDocument(deserializer: Deserializer): SegmentLocation {
    val builder = SegmentLocation.Builder()
    val countryDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Country"))
    val gpsPointDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GPSPoint"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(countryDescriptor)
        field(gpsPointDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                countryDescriptor.index -> builder.country = deserializeSetDimensionDocument(deserializer)
                gpsPointDescriptor.index -> builder.gpsPoint = deserializeGpsPointDimensionDocument(deserializer)
                // A null index marks the end of the object, and unknown members are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
