/*
 * Writes a TemplateConfiguration as a JSON object whose EmailTemplate, PushTemplate, SMSTemplate
 * and VoiceTemplate members are each nested objects produced by serializeTemplateDocument. One
 * descriptor per member is registered in a single object descriptor. The struct is opened with
 * that descriptor, each non-null template is written, and the struct is closed. The beginStruct
 * and endStruct calls must bracket every field write.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.TemplateConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeTemplateConfigurationDocument(serializer: Serializer, input: TemplateConfiguration) {
    val emailTemplateDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EmailTemplate"))
    val pushTemplateDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PushTemplate"))
    val smSTemplateDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SMSTemplate"))
    val voiceTemplateDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VoiceTemplate"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(emailTemplateDescriptor)
        field(pushTemplateDescriptor)
        field(smSTemplateDescriptor)
        field(voiceTemplateDescriptor)
    }
    val structSerializer = serializer.beginStruct(objDescriptor)
    // A null template is skipped, so its key is absent from the output, and a configuration with
    // all four null becomes an empty object.
    input.emailTemplate?.let { structSerializer.field(emailTemplateDescriptor, it, ::serializeTemplateDocument) }
    input.pushTemplate?.let { structSerializer.field(pushTemplateDescriptor, it, ::serializeTemplateDocument) }
    input.smsTemplate?.let { structSerializer.field(smSTemplateDescriptor, it, ::serializeTemplateDocument) }
    input.voiceTemplate?.let { structSerializer.field(voiceTemplateDescriptor, it, ::serializeTemplateDocument) }
    structSerializer.endStruct()
}
