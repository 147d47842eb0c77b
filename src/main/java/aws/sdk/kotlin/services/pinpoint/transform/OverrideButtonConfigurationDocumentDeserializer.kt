/*
 * Reads a JSON object holding an optional ButtonAction enum string and an optional Link string
 * into an OverrideButtonConfiguration. It uses the same find-next-field loop as the other document
 * readers: known members are assigned, unknown ones are skipped, and the builder is built when the
 * object ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ButtonAction
import aws.sdk.kotlin.services.pinpoint.model.OverrideButtonConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeOverrideButtonConfigurationDocument(deserializer: Deserializer): OverrideButtonConfiguration {
    val builder = OverrideButtonConfiguration.Builder()
    val onButtonActionDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ButtonAction"))
    val onLinkDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Link"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(onButtonActionDescriptor)
        field(onLinkDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as its string form and is converted with
                // ButtonAction.fromValue. The Enum serial kind only marks the descriptor; the
                // token itself is read as a string.
                onButtonActionDescriptor.index -> builder.buttonAction = ButtonAction.fromValue(deserializeString())
                onLinkDescriptor.index -> builder.link = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
