/*
 * Builds the sandbox request body by running the document serializer into a new JsonSerializer and
 * returning its bytes.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsVoipSandboxChannelRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeApnsVoipSandboxChannelRequestPayload(input: ApnsVoipSandboxChannelRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeApnsVoipSandboxChannelRequestDocument(serializer, input)
    return serializer.toByteArray()
}
