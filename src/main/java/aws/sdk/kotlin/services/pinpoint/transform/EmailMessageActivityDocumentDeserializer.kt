/*
 * Reads a JSON object into an EmailMessageActivity. It uses a descriptor-and-loop pattern: three
 * string members are copied directly into a builder, and the nested MessageConfig object is handed
 * to deserializeJourneyEmailMessageDocument. Unrecognized keys are skipped, and the builder is
 * built after the object ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailMessageActivity
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEmailMessageActivityDocument(deserializer: Deserializer): EmailMessageActivity {
    val builder = EmailMessageActivity.Builder()
    // MessageConfig is declared with Struct kind because its value is a nested JSON object rather
    // than a scalar.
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader receives the same deserializer and must consume the entire
                // nested object before this loop asks for the next key. Its result replaces any
                // earlier value for this key.
                MESSAGECONFIG_DESCRIPTOR.index -> builder.messageConfig = deserializeJourneyEmailMessageDocument(deserializer)
                NEXTACTIVITY_DESCRIPTOR.index -> builder.nextActivity = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                TEMPLATEVERSION_DESCRIPTOR.index -> builder.templateVersion = deserializeString()
                // Null ends the object. Keys that match no descriptor go to the else branch and
                // have their values skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
