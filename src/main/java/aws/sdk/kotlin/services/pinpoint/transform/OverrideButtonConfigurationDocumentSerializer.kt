/*
 * Writes an OverrideButtonConfiguration as a JSON object, emitting only the properties that are
 * set.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.OverrideButtonConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeOverrideButtonConfigurationDocument(serializer: Serializer, input: OverrideButtonConfiguration) {
    val onButtonActionDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ButtonAction"))
    val onLinkDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Link"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(onButtonActionDescriptor)
        field(onLinkDescriptor)
    }
    val objectSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // The enum is written through its value property, the same string form the deserializer reads
    // back with ButtonAction.fromValue. A null buttonAction or link produces no member at all.
    input.buttonAction?.let { objectSerializer.field(onButtonActionDescriptor, it.value) }
    input.link?.let { objectSerializer.field(onLinkDescriptor, it) }
    objectSerializer.endStruct()
}
