/*
 * Parses a JSON byte payload into a SegmentResponse through the document deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeSegmentResponsePayload(payload: ByteArray): SegmentResponse = deserializeSegmentResponseDocument(JsonDeserializer(payload))
