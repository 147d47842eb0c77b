/*
 * Wraps a raw JSON body in a JsonDeserializer and decodes it as a journey runs page.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyRunsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

public fun deserializeJourneyRunsResponsePayload(payload: ByteArray): JourneyRunsResponse = deserializeJourneyRunsResponseDocument(JsonDeserializer(payload))
