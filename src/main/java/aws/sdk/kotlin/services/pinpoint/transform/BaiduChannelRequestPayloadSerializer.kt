/*
 * Serializes a BaiduChannelRequest to JSON bytes by filling a new JsonSerializer through
 * serializeBaiduChannelRequestDocument. Only then does it read out the buffer with toByteArray.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.BaiduChannelRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeBaiduChannelRequestPayload(input: BaiduChannelRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeBaiduChannelRequestDocument(serializer, input)
    return serializer.toByteArray()
}
