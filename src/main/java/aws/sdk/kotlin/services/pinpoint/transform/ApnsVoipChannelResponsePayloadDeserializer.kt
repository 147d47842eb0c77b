/*
 * Parses response bytes by wrapping them in a JsonDeserializer and handing it to the document
 * deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsVoipChannelResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeApnsVoipChannelResponsePayload(payload: ByteArray): ApnsVoipChannelResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeApnsVoipChannelResponseDocument(deserializer)
}
