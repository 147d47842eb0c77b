/*
 * Parses raw JSON response bytes into a GcmChannelResponse by wrapping them in a JsonDeserializer
 * for the document reader.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GcmChannelResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeGcmChannelResponsePayload(payload: ByteArray): GcmChannelResponse {
    return deserializeGcmChannelResponseDocument(JsonDeserializer(payload))
}
