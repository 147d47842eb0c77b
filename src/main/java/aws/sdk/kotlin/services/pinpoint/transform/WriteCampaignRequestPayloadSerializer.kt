/*
 * Turns a WriteCampaignRequest into JSON bytes by running the shared document serializer over a
 * fresh JsonSerializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.WriteCampaignRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeWriteCampaignRequestPayload(input: WriteCampaignRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeWriteCampaignRequestDocument(serializer, input)
    return serializer.toByteArray()
}
