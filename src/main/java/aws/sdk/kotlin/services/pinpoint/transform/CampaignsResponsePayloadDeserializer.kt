/*
 * Wraps a JSON byte payload in a JsonDeserializer and hands it to
 * deserializeCampaignsResponseDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeCampaignsResponsePayload(payload: ByteArray): CampaignsResponse = deserializeCampaignsResponseDocument(
    JsonDeserializer(payload))
