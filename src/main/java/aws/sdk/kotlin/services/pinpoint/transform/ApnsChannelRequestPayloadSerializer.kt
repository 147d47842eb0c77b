/*
 * Produces the request body bytes by running the document serializer against a fresh
 * JsonSerializer and returning its accumulated output.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsChannelRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Serializes ApnsChannelRequest as a JSON payload
 */
internal fun serializeApnsChannelRequestPayload(input: ApnsChannelRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeApnsChannelRequestDocument(serializer, input)
    return serializer.toByteArray()
}
