/*
 * Writes a SimpleEmailPart as a flat JSON object with the string keys Charset and Data, the
 * innermost step of the email serializers.
 */
package aws.sdk.kotlin.services.pinpoint.transform

internal fun serializeSimpleEmailPartDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: aws.sdk.kotlin.services.pinpoint.model.SimpleEmailPart) {
    val charsetDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.String,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Charset"),
    )

    val dataDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.String,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Data"),
    )

    val objDesc = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(charsetDesc)
        field(dataDesc)
    }

    // Each key is written only when its value is non-null; a part with both values null still
    // produces an empty object {}, because the struct is opened and closed regardless.
    val structSerializer = serializer.beginStruct(objDesc)
    input.charset?.let { structSerializer.field(charsetDesc, it) }
    input.data?.let { structSerializer.field(dataDesc, it) }
    structSerializer.endStruct()
}
