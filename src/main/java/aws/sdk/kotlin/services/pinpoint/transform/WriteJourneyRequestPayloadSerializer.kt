/*
 * Builds the JSON body for a WriteJourneyRequest by handing a fresh JsonSerializer to the document
 * serializer and returning its bytes.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.WriteJourneyRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeWriteJourneyRequestPayload(input: WriteJourneyRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeWriteJourneyRequestDocument(serializer, input)
    return serializer.toByteArray()
}
