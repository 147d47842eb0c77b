/*
 * Turns an EmailTemplateRequest into JSON bytes by running the document serializer on a new
 * JsonSerializer and returning its output.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailTemplateRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeEmailTemplateRequestPayload(input: EmailTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeEmailTemplateRequestDocument(serializer, input)
    return serializer.toByteArray()
}
