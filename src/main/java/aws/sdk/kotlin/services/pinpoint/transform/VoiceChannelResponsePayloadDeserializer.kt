/*
 * Parses a raw JSON response body into a VoiceChannelResponse by wrapping the bytes in a
 * JsonDeserializer and delegating to the document deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.VoiceChannelResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeVoiceChannelResponsePayload(payload: ByteArray): VoiceChannelResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeVoiceChannelResponseDocument(deserializer)
}
