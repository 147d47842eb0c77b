/*
 * Produces a JSON byte array for a NumberValidateRequest by running the document serializer on a
 * fresh JsonSerializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.NumberValidateRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeNumberValidateRequestPayload(input: NumberValidateRequest): kotlin.ByteArray {
    val serializer = JsonSerializer()
    serializeNumberValidateRequestDocument(serializer, input)
    return serializer.toByteArray()
}
