/*
 * Writes a SmsMessageActivity as a structured object through the given Serializer, mirroring the
 * matching document reader. The four descriptors are registered on beginStruct, and each non-null
 * property is written in descriptor order. endStruct then closes the object, so the begin and end
 * calls must stay paired around the field writes.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SmsMessageActivity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeSmsMessageActivityDocument(serializer: Serializer, input: SmsMessageActivity) {
    val descriptor0 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MessageConfig"))
    val descriptor1 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val descriptor2 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateName"))
    val descriptor3 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateVersion"))
    val objectSerializer0 = serializer.beginStruct( SdkObjectDescriptor.build {
        field(descriptor0)
        field(descriptor1)
        field(descriptor2)
        field(descriptor3)
    }
    )
    // A null property is skipped entirely rather than written as an explicit null, so the output
    // carries only keys that have values.
    val messageConfig = input.messageConfig
    if (messageConfig != null) {
        // The nested MessageConfig object is written by passing the journey SMS message serializer
        // as a function reference.
        objectSerializer0.field(descriptor0, messageConfig, ::serializeJourneySmsMessageDocument)
    }
    val nextActivity = input.nextActivity
    if (nextActivity != null) {
        objectSerializer0.field(descriptor1, nextActivity)
    }
    val templateName = input.templateName
    if (templateName != null) {
        objectSerializer0.field(descriptor2, templateName)
    }
    val templateVersion = input.templateVersion
    if (templateVersion != null) {
        objectSerializer0.field(descriptor3, templateVersion)
    }
    objectSerializer0.endStruct()
}
