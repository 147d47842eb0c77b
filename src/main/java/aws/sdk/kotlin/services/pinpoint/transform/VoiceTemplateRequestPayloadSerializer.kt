/*
 * Produces the JSON request body bytes for a VoiceTemplateRequest by running the document
 * serializer into a fresh JsonSerializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.VoiceTemplateRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeVoiceTemplateRequestPayload(input: VoiceTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeVoiceTemplateRequestDocument(serializer, input)
    return serializer.toByteArray()
}
