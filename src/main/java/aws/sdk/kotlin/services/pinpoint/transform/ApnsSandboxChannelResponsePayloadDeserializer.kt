/*
 * Parses response bytes into an ApnsSandboxChannelResponse by wrapping them in a JsonDeserializer
 * and handing it to the document deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsSandboxChannelResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeApnsSandboxChannelResponsePayload(payload: ByteArray): ApnsSandboxChannelResponse {
    return deserializeApnsSandboxChannelResponseDocument(JsonDeserializer(payload))
}
