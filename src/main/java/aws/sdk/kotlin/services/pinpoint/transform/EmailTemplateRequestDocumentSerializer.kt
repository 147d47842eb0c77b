/*
 * Writes an EmailTemplateRequest as a structured document. Each property gets a named descriptor,
 * the descriptors are collected into an object descriptor, and non-null properties are written
 * inside one struct. Tags are written as a map of string entries, and every other property is a
 * plain string.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailTemplateRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEmailTemplateRequestDocument(serializer: Serializer, input: EmailTemplateRequest) {
    // DefaultSubstitutions is sent as one string here, unlike the map-of-lists Substitutions in
    // EmailMessage.
    val defaultSubstitutionsDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultSubstitutions"))
    val htmlPartDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HtmlPart"))
    val recommenderIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommenderId"))
    val subjectDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Subject"))
    val templateDescriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateDescription"))
    val textPartDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TextPart"))
    // The key is lowercase "tags", unlike the capitalized keys beside it, so changing it renames
    // the JSON key.
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(defaultSubstitutionsDescriptor)
        field(htmlPartDescriptor)
        field(recommenderIdDescriptor)
        field(subjectDescriptor)
        field(templateDescriptionDescriptor)
        field(textPartDescriptor)
        field(tagsDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        input.defaultSubstitutions?.also { field(defaultSubstitutionsDescriptor, it) }
        input.htmlPart?.also { field(htmlPartDescriptor, it) }
        input.recommenderId?.also { field(recommenderIdDescriptor, it) }
        input.subject?.also { field(subjectDescriptor, it) }
        // Each tag becomes a string key/value entry. An empty map still writes an empty map field,
        // while null skips it.
        input.tags?.also { map ->
            mapField(tagsDescriptor) {
                for ((key, value) in map) {
                    entry(key, value)
                }
            }
        }
        input.templateDescription?.also { field(templateDescriptionDescriptor, it) }
        input.textPart?.also { field(textPartDescriptor, it) }
    }
}
