/*
 * Wraps the raw response bytes in a JsonDeserializer and hands it to
 * deserializeApplicationsResponseDocument, which does all the field parsing.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApplicationsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeApplicationsResponsePayload(payload: ByteArray): ApplicationsResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeApplicationsResponseDocument(deserializer)
}
