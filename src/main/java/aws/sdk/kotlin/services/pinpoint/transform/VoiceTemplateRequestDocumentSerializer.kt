/*
 * Writes a VoiceTemplateRequest as a JSON object, skipping every property that is null.
 * DefaultSubstitutions is written as a single string value, while tags is written as a nested
 * object with one entry per map pair. The output key order follows the order of the calls below,
 * not the order of the descriptors.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.VoiceTemplateRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVoiceTemplateRequestDocument(serializer: Serializer, input: VoiceTemplateRequest) {
    val BodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val DefaultSubstitutionsDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultSubstitutions"))
    val LanguageCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LanguageCode"))
    val TemplateDescriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateDescription"))
    val VoiceIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VoiceId"))
    // The serial name is lowercase "tags", unlike the capitalised names of the other keys, and
    // must match exactly for the key to be recognised.
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(BodyDescriptor)
        field(DefaultSubstitutionsDescriptor)
        field(LanguageCodeDescriptor)
        field(TemplateDescriptionDescriptor)
        field(VoiceIdDescriptor)
        field(tagsDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        input.body?.let { field(BodyDescriptor, it) }
        input.defaultSubstitutions?.let { field(DefaultSubstitutionsDescriptor, it) }
        input.languageCode?.let { field(LanguageCodeDescriptor, it) }
        // Each map pair becomes one key in the nested object, for example {"team": "x"} becomes
        // "tags": {"team":"x"}, and an empty map produces an empty object.
        input.tags?.let {
            mapField(tagsDescriptor) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
        input.templateDescription?.let { field(TemplateDescriptionDescriptor, it) }
        input.voiceId?.let { field(VoiceIdDescriptor, it) }
    }
}
