/*
 * Turns a raw JSON byte payload into an EndpointsResponse by wrapping it in a JsonDeserializer and
 * delegating to the document reader.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EndpointsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeEndpointsResponsePayload(payload: ByteArray): EndpointsResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeEndpointsResponseDocument(deserializer)
}
