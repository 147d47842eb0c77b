/*
 * Reads an SMS message activity object into a SmsMessageActivity using the same descriptor and
 * iterator loop as the other document readers. Four keys are registered, each matched key is
 * decoded and set on a builder, unknown keys are skipped, and the builder is built when the
 * iterator reports the end of the object.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SmsMessageActivity
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSmsMessageActivityDocument(deserializer: Deserializer) : SmsMessageActivity {
    var builder = SmsMessageActivity.Builder();val descriptor0 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MessageConfig"))
    val descriptor1 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val descriptor2 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateName"))
    val descriptor3 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateVersion"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(descriptor0)
        field(descriptor1)
        field(descriptor2)
        field(descriptor3)
    }
    val iterator = deserializer.deserializeStruct(objDescriptor)
    while(true) { 
        when (iterator.findNextFieldIndex()) {
            // MessageConfig is a nested object, so it gets no primitive read; instead it is handed
            // to the journey SMS message reader, which receives the same deserializer that the
            // iterator reads from.
            descriptor0.index -> builder.messageConfig = deserializeJourneySmsMessageDocument(deserializer)
            descriptor1.index -> builder.nextActivity = iterator.deserializeString()
            descriptor2.index -> builder.templateName = iterator.deserializeString()
            descriptor3.index -> builder.templateVersion = iterator.deserializeString()
            
            null -> break
            else -> iterator.skipValue()
        }
    }

    return builder.build()
}
