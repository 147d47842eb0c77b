/*
 * Parses a raw JSON response body into an EmailTemplateResponse by wrapping the bytes in a
 * JsonDeserializer and passing it to the document deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailTemplateResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeEmailTemplateResponsePayload(payload: ByteArray): EmailTemplateResponse {
    val provider = JsonDeserializer(payload)
    return deserializeEmailTemplateResponseDocument(provider)
}
