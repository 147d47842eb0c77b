/*
 * Writes a GpsPointDimension as a JSON object with Coordinates and RangeInKilometers members. Each
 * member is written only when its property is non-null, so an input with both null becomes an
 * empty struct.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GpsPointDimension
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGpsPointDimensionDocument(serializer: Serializer, input: GpsPointDimension) {
    val coordinatesDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Coordinates"))
    val rangeInKilometersDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("RangeInKilometers"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(coordinatesDescriptor)
        field(rangeInKilometersDescriptor)
    }
    serializer.serializeStruct(objectDescriptor) {
        // Coordinates is a nested object, so its fields are written by
        // serializeGpsCoordinatesDocument inside this struct instead of as a single scalar value.
        input.coordinates?.let { field(coordinatesDescriptor, it, ::serializeGpsCoordinatesDocument) }
        input.rangeInKilometers?.let { field(rangeInKilometersDescriptor, it) }
    }
}
