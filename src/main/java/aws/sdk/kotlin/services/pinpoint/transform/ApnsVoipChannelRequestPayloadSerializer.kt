/*
 * Turns a request into body bytes by filling a fresh JsonSerializer with the document serializer,
 * then reading it out.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsVoipChannelRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeApnsVoipChannelRequestPayload(input: ApnsVoipChannelRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeApnsVoipChannelRequestDocument(serializer, input)
    return serializer.toByteArray()
}
