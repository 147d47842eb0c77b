/*
 * Parses a raw JSON payload into a SmsChannelResponse by wrapping it in a JsonDeserializer for the
 * document reader.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SmsChannelResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeSmsChannelResponsePayload(payload: ByteArray) : SmsChannelResponse {
    return deserializeSmsChannelResponseDocument(JsonDeserializer(payload))
}
