/*
 * Wraps a raw JSON body in a JsonDeserializer and passes it to the document reader, returning the
 * built EmailChannelResponse.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailChannelResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeEmailChannelResponsePayload(payload: ByteArray): EmailChannelResponse {
    return deserializeEmailChannelResponseDocument(JsonDeserializer(payload))
}
