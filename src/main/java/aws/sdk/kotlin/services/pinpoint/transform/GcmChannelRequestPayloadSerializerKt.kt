/*
 * Produces JSON request body bytes for a GcmChannelRequest by running the document serializer on a
 * fresh JsonSerializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GcmChannelRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeGcmChannelRequestPayload(input: GcmChannelRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeGcmChannelRequestDocument(serializer, input)
    return serializer.toByteArray()
}
