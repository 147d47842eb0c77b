/*
 * Encodes an EventsRequest as JSON bytes by running the document serializer on a fresh
 * JsonSerializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

fun serializeEventsRequestPayload(input: aws.sdk.kotlin.services.pinpoint.model.EventsRequest): ByteArray {
    val serializer = aws.smithy.kotlin.runtime.serde.json.JsonSerializer()
        serializeEventsRequestDocument(serializer, input)
    return serializer.toByteArray()
}
