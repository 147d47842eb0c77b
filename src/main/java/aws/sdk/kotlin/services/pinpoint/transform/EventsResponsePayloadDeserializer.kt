/*
 * Parses a raw JSON response body into an EventsResponse through the document-level reader.
 */
package aws.sdk.kotlin.services.pinpoint.transform

fun deserializeEventsResponsePayload(payload: ByteArray): aws.sdk.kotlin.services.pinpoint.model.EventsResponse  {
    val deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer(payload)
    return deserializeEventsResponseDocument(deserializer)
}
