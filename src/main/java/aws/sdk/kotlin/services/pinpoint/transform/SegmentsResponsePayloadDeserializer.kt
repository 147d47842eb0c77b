/*
 * Parses a JSON byte payload holding a page of segments into a SegmentsResponse.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeSegmentsResponsePayload(payload: ByteArray): SegmentsResponse = deserializeSegmentsResponseDocument(JsonDeserializer(payload))
