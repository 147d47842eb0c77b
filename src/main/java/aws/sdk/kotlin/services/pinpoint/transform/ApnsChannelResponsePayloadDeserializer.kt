/*
 * Wraps the raw response bytes in a JsonDeserializer and hands it to the document deserializer,
 * which builds the ApnsChannelResponse.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsChannelResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

/**
 * Deserializes ApnsChannelResponse from a payload
 */
internal fun deserializeApnsChannelResponsePayload(
    payload: ByteArray,
): ApnsChannelResponse {
    return deserializeApnsChannelResponseDocument(JsonDeserializer(payload))
}
