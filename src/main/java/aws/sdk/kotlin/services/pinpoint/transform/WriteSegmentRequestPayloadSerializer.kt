package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.WriteSegmentRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Serializes a WriteSegmentRequest to JSON bytes with a fresh JsonSerializer, for use as a request
 * body.
 */
fun serializeWriteSegmentRequestPayload(input: WriteSegmentRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeWriteSegmentRequestDocument(serializer, input)
    return serializer.toByteArray()
}
