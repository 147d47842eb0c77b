/*
 * Wraps a raw response body in a JSON deserializer and hands it to
 * deserializeBaiduChannelResponseDocument, which decodes every field.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.BaiduChannelResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeBaiduChannelResponsePayload(payload: ByteArray): BaiduChannelResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeBaiduChannelResponseDocument(deserializer)
}
