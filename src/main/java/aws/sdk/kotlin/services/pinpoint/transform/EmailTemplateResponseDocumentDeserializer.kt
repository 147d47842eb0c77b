/*
 * Reads one JSON object into an EmailTemplateResponse. It declares a field descriptor for each
 * expected JSON member name and registers them in an object descriptor, then loops over the fields
 * the deserializer reports and copies each value into a builder. Members it does not know are
 * skipped, and the tags map leaves out null-valued entries. The builder is built only after the
 * whole object has been consumed.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailTemplateResponse
import aws.sdk.kotlin.services.pinpoint.model.TemplateType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEmailTemplateResponseDocument(deserializer: Deserializer): EmailTemplateResponse {
    val builder = EmailTemplateResponse.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val defaultSubstitutionsDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultSubstitutions"))
    val htmlPartDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HtmlPart"))
    val lastModifiedDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val recommenderIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommenderId"))
    val subjectDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Subject"))
    val templateDescriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateDescription"))
    val templateNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TemplateName"))
    // TemplateType is declared with the Enum kind, but its raw text is read as a string at the
    // matching branch and then converted with TemplateType.fromValue.
    val templateTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TemplateType"))
    val textPartDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TextPart"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The when below matches on each descriptor's index, and the descriptor gets that index by
    // being registered in this block, so each descriptor compared there must also be listed here.
    val descriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(creationDateDescriptor)
        field(defaultSubstitutionsDescriptor)
        field(htmlPartDescriptor)
        field(lastModifiedDateDescriptor)
        field(recommenderIdDescriptor)
        field(subjectDescriptor)
        field(templateDescriptionDescriptor)
        field(templateNameDescriptor)
        field(templateTypeDescriptor)
        field(textPartDescriptor)
        field(versionDescriptor)
        field(tagsDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            // findNextFieldIndex returns null once the object ends, which breaks the loop. Any
            // other index not listed here falls to skipValue, so the reader moves past that
            // member's value instead of stopping on it.
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                creationDateDescriptor.index -> builder.creationDate = deserializeString()
                defaultSubstitutionsDescriptor.index -> builder.defaultSubstitutions = deserializeString()
                htmlPartDescriptor.index -> builder.htmlPart = deserializeString()
                lastModifiedDateDescriptor.index -> builder.lastModifiedDate = deserializeString()
                recommenderIdDescriptor.index -> builder.recommenderId = deserializeString()
                subjectDescriptor.index -> builder.subject = deserializeString()
                templateDescriptionDescriptor.index -> builder.templateDescription = deserializeString()
                templateNameDescriptor.index -> builder.templateName = deserializeString()
                templateTypeDescriptor.index -> builder.templateType = TemplateType.fromValue(deserializeString())

                textPartDescriptor.index -> builder.textPart = deserializeString()
                versionDescriptor.index -> builder.version = deserializeString()
                // The nested map is read through the outer deserializer with tagsDescriptor, and
                // the filled map replaces whatever tags the builder held before.
                tagsDescriptor.index -> builder.tags = deserializer.deserializeMap(tagsDescriptor) {
                    val map = mutableMapOf<String, String>()
                    // Each entry's key is read before its value is checked. For example,
                    // {"a":"x","b":null} yields a map holding only a -> x.
                    while (hasNextEntry()) {
                        val key = key()
                        // entries with a null value are consumed and left out
                        if (nextHasValue()) {
                            map[key] = deserializeString()
                        } else {
                            deserializeNull()
                        }
                    }
                    map
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members missing from the JSON are never assigned, so they keep the builder's defaults in the
    // built response.
    return builder.build()
}
