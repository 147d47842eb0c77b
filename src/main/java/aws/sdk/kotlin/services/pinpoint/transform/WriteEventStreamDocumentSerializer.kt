/*
 * Writes a WriteEventStream as one JSON object onto a serializer the caller supplies, so the same
 * code can build a standalone payload or an object nested in another document. The field
 * descriptors give the JSON keys, and the object descriptor is built from them before the struct
 * opens.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.WriteEventStream
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeWriteEventStreamDocument(serializer: Serializer, input: WriteEventStream) {
    val destinationStreamArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationStreamArn"))
    val roleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(destinationStreamArnDescriptor)
        field(roleArnDescriptor)
    }
    val struct = serializer.beginStruct(objectDescriptor)
    // A null property is left out of the object rather than written as JSON null.
    input.destinationStreamArn?.let { struct.field(destinationStreamArnDescriptor, it) }
    input.roleArn?.let { struct.field(roleArnDescriptor, it) }
    struct.endStruct()
}
