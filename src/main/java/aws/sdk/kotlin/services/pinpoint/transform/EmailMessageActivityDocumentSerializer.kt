/*
 * Writes an EmailMessageActivity as a JSON object. It uses the same four names and kinds as the
 * matching reader, so the written keys are the ones that reader recognizes. Only non-null
 * properties are written, and a null property produces no key at all.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailMessageActivity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEmailMessageActivityDocument(serializer: Serializer, input: EmailMessageActivity) {
    // If these names or kinds change, the matching deserializer must change too, or the written
    // keys will no longer be read back.
    val MESSAGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MessageConfig"))
    val NEXTACTIVITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateName"))
    val TEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateVersion"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGECONFIG_DESCRIPTOR)
        field(NEXTACTIVITY_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATEVERSION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The lambda receives the serializer and the message value and writes the nested object as
        // this field's value.
        input.messageConfig?.let { field(MESSAGECONFIG_DESCRIPTOR, it) { s,v -> serializeJourneyEmailMessageDocument(s, v) } }
        // For example, if nextActivity and templateName are null and templateVersion is "1", the
        // object holds only TemplateVersion, plus MessageConfig if that property is set.
        input.nextActivity?.let { field(NEXTACTIVITY_DESCRIPTOR, it) }
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        input.templateVersion?.let { field(TEMPLATEVERSION_DESCRIPTOR, it) }
    }
}
