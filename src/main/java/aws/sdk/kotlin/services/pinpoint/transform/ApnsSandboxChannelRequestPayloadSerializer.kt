/*
 * Turns an ApnsSandboxChannelRequest into JSON bytes by running the document serializer on a new
 * JsonSerializer and returning its output.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsSandboxChannelRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeApnsSandboxChannelRequestPayload(input: ApnsSandboxChannelRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeApnsSandboxChannelRequestDocument(serializer, input)
    return serializer.toByteArray()
}
