/*
 * Writes a SimpleEmail as a JSON object whose HtmlPart, Subject and TextPart keys each hold a
 * nested object built by serializeSimpleEmailPartDocument. All three parts share that one part
 * serializer, so each gets the same Charset/Data shape.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.smithy.kotlin.runtime.serde.field

internal fun serializeSimpleEmailDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: aws.sdk.kotlin.services.pinpoint.model.SimpleEmail) {
    val htmlPartDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Struct,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("HtmlPart"),
    )

    val subjectDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Struct,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Subject"),
    )

    val textPartDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Struct,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("TextPart"),
    )

    val objDesc = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(htmlPartDesc)
        field(subjectDesc)
        field(textPartDesc)
    }

    // A null part is skipped, so an email with only a subject yields {"Subject":{...}} with no
    // HtmlPart or TextPart keys.
    val structSerializer = serializer.beginStruct(objDesc)
    input.htmlPart?.let { structSerializer.field(htmlPartDesc, it, ::serializeSimpleEmailPartDocument) }
    input.subject?.let { structSerializer.field(subjectDesc, it, ::serializeSimpleEmailPartDocument) }
    input.textPart?.let { structSerializer.field(textPartDesc, it, ::serializeSimpleEmailPartDocument) }
    structSerializer.endStruct()
}
