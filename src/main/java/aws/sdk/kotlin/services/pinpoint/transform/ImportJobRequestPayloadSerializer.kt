/*
 * Produces the request payload bytes for an ImportJobRequest by running the document serializer on
 * a fresh JsonSerializer and returning its encoded output.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ImportJobRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeImportJobRequestPayload(input: ImportJobRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeImportJobRequestDocument(serializer, input)
    return serializer.toByteArray()
}
