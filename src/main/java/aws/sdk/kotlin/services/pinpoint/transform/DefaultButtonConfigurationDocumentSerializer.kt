/*
 * Writes a DefaultButtonConfiguration as a JSON object, using the same JSON keys and kinds as its
 * deserializer. Descriptors are registered on objDescriptor before beginStruct. Each non-null
 * property is then written, and endStruct closes the object. The button action is written through
 * its value property.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DefaultButtonConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeDefaultButtonConfigurationDocument(serializer: Serializer, input: DefaultButtonConfiguration) {
    val BackgroundColorDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BackgroundColor"))
    val BorderRadiusDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BorderRadius"))
    val ButtonActionDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ButtonAction"))
    val LinkDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Link"))
    val TextDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Text"))
    val TextColorDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TextColor"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(BackgroundColorDescriptor)
        field(BorderRadiusDescriptor)
        field(ButtonActionDescriptor)
        field(LinkDescriptor)
        field(TextDescriptor)
        field(TextColorDescriptor)
    }

    // All field writes go through this struct handle between beginStruct and endStruct.
    val struct = serializer.beginStruct(objDescriptor)

    input.backgroundColor?.let {
        struct.field(BackgroundColorDescriptor, it)
    }

    // BorderRadius is written as an integer, matching its Integer descriptor.
    input.borderRadius?.let {
        struct.field(BorderRadiusDescriptor, it)
    }

    input.buttonAction?.let {
        // The descriptor is of kind Enum, but what gets written is the enum's value string.
        struct.field(ButtonActionDescriptor, it.value)
    }

    input.link?.let {
        struct.field(LinkDescriptor, it)
    }

    input.text?.let {
        struct.field(TextDescriptor, it)
    }

    input.textColor?.let {
        struct.field(TextColorDescriptor, it)
    }

    // Closes the object opened by beginStruct. Null properties were skipped above and produce no
    // key.
    struct.endStruct()
}
