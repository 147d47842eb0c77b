/*
 * Turns raw response bytes into an AttributesResource by wrapping them in a JsonDeserializer for
 * deserializeAttributesResourceDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.AttributesResource
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeAttributesResourcePayload(payload: ByteArray): AttributesResource {
    val deserializer = JsonDeserializer(payload)
    return deserializeAttributesResourceDocument(deserializer)
}
