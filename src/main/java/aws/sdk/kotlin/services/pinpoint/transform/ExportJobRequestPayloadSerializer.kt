/*
 * Encodes an ExportJobRequest as JSON bytes by running the document serializer on a fresh
 * JsonSerializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

fun serializeExportJobRequestPayload(input: aws.sdk.kotlin.services.pinpoint.model.ExportJobRequest): ByteArray {
    val serializer = aws.smithy.kotlin.runtime.serde.json.JsonSerializer()
        serializeExportJobRequestDocument(serializer, input)
    return serializer.toByteArray()
}
