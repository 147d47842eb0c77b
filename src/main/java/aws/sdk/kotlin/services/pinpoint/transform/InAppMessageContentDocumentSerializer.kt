/*
 * Writes an InAppMessageContent as a JSON object whose keys are the six names in its field
 * descriptors. The descriptors are built first and gathered into one object descriptor. Each
 * property that is not null is then written between beginStruct and endStruct, and a null property
 * produces no key at all. Nested struct properties are passed to their own serialize functions as
 * callbacks.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.InAppMessageContent
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeInAppMessageContentDocument(serializer: Serializer, input: InAppMessageContent) {
    val backgroundColorDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BackgroundColor"))
    val bodyConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BodyConfig"))
    val headerConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HeaderConfig"))
    val imageUrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ImageUrl"))
    val primaryBtnDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PrimaryBtn"))
    val secondaryBtnDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SecondaryBtn"))

    // The same descriptor instances are reused in the field calls below, so adding a property
    // needs a descriptor here and a matching write in the apply block.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(backgroundColorDescriptor)
        field(bodyConfigDescriptor)
        field(headerConfigDescriptor)
        field(imageUrlDescriptor)
        field(primaryBtnDescriptor)
        field(secondaryBtnDescriptor)
    }

    serializer.beginStruct(objectDescriptor)
        .apply {
            input.backgroundColor?.let { field(backgroundColorDescriptor, it) }
            input.bodyConfig?.let { field(bodyConfigDescriptor, it, ::serializeInAppMessageBodyConfigDocument) }
            input.headerConfig?.let { field(headerConfigDescriptor, it, ::serializeInAppMessageHeaderConfigDocument) }
            input.imageUrl?.let { field(imageUrlDescriptor, it) }
            // Both buttons share the button serializer and differ only in the key they are written
            // under.
            input.primaryBtn?.let { field(primaryBtnDescriptor, it, ::serializeInAppMessageButtonDocument) }
            input.secondaryBtn?.let { field(secondaryBtnDescriptor, it, ::serializeInAppMessageButtonDocument) }
        }
        .endStruct()
}
