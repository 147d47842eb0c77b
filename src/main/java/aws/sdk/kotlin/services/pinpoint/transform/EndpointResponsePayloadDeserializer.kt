/*
 * Parses a raw JSON byte payload into an EndpointResponse by wrapping it in a JsonDeserializer and
 * passing it to the document deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EndpointResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeEndpointResponsePayload(payload: ByteArray): EndpointResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeEndpointResponseDocument(deserializer)
}
