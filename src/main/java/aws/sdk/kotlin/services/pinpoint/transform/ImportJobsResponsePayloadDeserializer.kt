/*
 * Wraps the raw response bytes in a JsonDeserializer and passes it to
 * deserializeImportJobsResponseDocument, which reads the top-level object holding Item and
 * NextToken.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ImportJobsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeImportJobsResponsePayload(payload: ByteArray): ImportJobsResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeImportJobsResponseDocument(deserializer)
}
