/*
 * Wraps a raw JSON payload byte array in a JsonDeserializer and decodes it as one CampaignResponse
 * document.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeCampaignResponsePayload(payload: ByteArray): CampaignResponse {
    val deserializer = JsonDeserializer(payload)
    return deserializeCampaignResponseDocument(deserializer)
}
