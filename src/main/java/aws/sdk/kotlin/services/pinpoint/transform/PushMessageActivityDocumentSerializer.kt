/*
 * Writes a PushMessageActivity as a JSON object and is the counterpart of
 * deserializePushMessageActivityDocument. It declares the same four member names, registers them
 * in an object descriptor and writes them inside serializeStruct.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PushMessageActivity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializePushMessageActivityDocument(serializer: Serializer, input: PushMessageActivity) {
    // Descriptors are rebuilt on each call. Their JSON names match the ones the deserializer looks
    // up, so a written object can be read back field for field.
    val MESSAGE_CONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MessageConfig"))
    val NEXT_ACTIVITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val TEMPLATE_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateName"))
    val TEMPLATE_VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_CONFIG_DESCRIPTOR)
        field(NEXT_ACTIVITY_DESCRIPTOR)
        field(TEMPLATE_NAME_DESCRIPTOR)
        field(TEMPLATE_VERSION_DESCRIPTOR)
    }
    // Only non-null properties are written, in this order. MessageConfig is passed to
    // serializeJourneyPushMessageDocument, and the three strings are written as they are.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.messageConfig?.let { field(MESSAGE_CONFIG_DESCRIPTOR, it, ::serializeJourneyPushMessageDocument) }
        input.nextActivity?.let { field(NEXT_ACTIVITY_DESCRIPTOR, it) }
        input.templateName?.let { field(TEMPLATE_NAME_DESCRIPTOR, it) }
        input.templateVersion?.let { field(TEMPLATE_VERSION_DESCRIPTOR, it) }
    }
}
