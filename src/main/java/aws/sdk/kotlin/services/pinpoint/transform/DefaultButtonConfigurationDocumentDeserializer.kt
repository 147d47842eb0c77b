/*
 * Builds a DefaultButtonConfiguration from a JSON object by reading its fields in whatever order
 * they arrive. Each recognised field sets the matching builder property. The descriptors
 * registered on objDescriptor define which keys are recognised. findNextFieldIndex maps the next
 * key to the index of its descriptor, and the loop dispatches on that index until no fields
 * remain. The builder then produces the model.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ButtonAction
import aws.sdk.kotlin.services.pinpoint.model.DefaultButtonConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDefaultButtonConfigurationDocument(deserializer: Deserializer): DefaultButtonConfiguration {
    val builder = DefaultButtonConfiguration.Builder()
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

    val iterator = deserializer.deserializeStruct(objDescriptor)
        // The loop has no other exit than break@loop, so the iterator must report the end of the
        // object for this function to return.
        loop@while(true) {
            when (iterator.findNextFieldIndex()) {
                BackgroundColorDescriptor.index -> builder.backgroundColor = iterator.deserializeString()
                BorderRadiusDescriptor.index -> builder.borderRadius = iterator.deserializeInt()
                // ButtonAction arrives as a plain string and is turned into the model type by
                // ButtonAction.fromValue.
                ButtonActionDescriptor.index -> builder.buttonAction = ButtonAction.fromValue(iterator.deserializeString())
                LinkDescriptor.index -> builder.link = iterator.deserializeString()
                TextDescriptor.index -> builder.text = iterator.deserializeString()
                TextColorDescriptor.index -> builder.textColor = iterator.deserializeString()
                // A null index means the object has no more fields. Any key without a descriptor
                // falls to the else branch, where skipValue consumes its value so the next key can
                // be read.
                null -> break@loop
                else -> iterator.skipValue()
            }
        }

    // Fields missing from the input are never assigned, so they keep the builder's initial values.
    return builder.build()
}
