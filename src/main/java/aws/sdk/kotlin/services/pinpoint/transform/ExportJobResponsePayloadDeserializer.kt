/*
 * Parses a JSON response body into an ExportJobResponse by wrapping it in a JsonDeserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

fun deserializeExportJobResponsePayload(payload: ByteArray): aws.sdk.kotlin.services.pinpoint.model.ExportJobResponse  {
    val deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer(payload)
    return deserializeExportJobResponseDocument(deserializer)
}
