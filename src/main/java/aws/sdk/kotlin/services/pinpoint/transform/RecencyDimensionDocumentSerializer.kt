/*
 * Writes a RecencyDimension as a JSON object, emitting each enum property as its string value
 * under the same keys the deserializer reads.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.RecencyDimension
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeRecencyDimensionDocument(serializer: Serializer, input: RecencyDimension) {
    val durationDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Duration"))
    val recencyTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("RecencyType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(durationDescriptor)
        field(recencyTypeDescriptor)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // it.value gives the enum's string form, the reverse of the fromValue call on the read side. A
    // null property leaves its key out.
    input.duration?.let { struct.field(durationDescriptor, it.value) }
    input.recencyType?.let { struct.field(recencyTypeDescriptor, it.value) }
    struct.endStruct()
}
