/*
 * Wraps the raw response bytes in a JsonDeserializer and hands it to
 * deserializeImportJobResponseDocument, which reads the top-level object.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ImportJobResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeImportJobResponsePayload(payload: ByteArray): ImportJobResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeImportJobResponseDocument(deserializer)
}
