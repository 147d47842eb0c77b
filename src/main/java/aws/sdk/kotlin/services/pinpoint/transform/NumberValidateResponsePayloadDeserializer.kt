/*
 * Parses a raw JSON byte payload into a NumberValidateResponse by wrapping it in a
 * JsonDeserializer and handing it to the document reader.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.NumberValidateResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

public fun deserializeNumberValidateResponsePayload(payload: ByteArray): NumberValidateResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeNumberValidateResponseDocument(deserializer)
}
