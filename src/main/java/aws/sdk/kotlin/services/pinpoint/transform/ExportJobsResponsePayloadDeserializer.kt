/*
 * Parses a JSON response body into an ExportJobsResponse by wrapping it in a JsonDeserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

fun deserializeExportJobsResponsePayload(payload: ByteArray): aws.sdk.kotlin.services.pinpoint.model.ExportJobsResponse  {
    val deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer(payload)
    return deserializeExportJobsResponseDocument(deserializer)
}
