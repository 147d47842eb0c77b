/*
 * Wraps a raw JSON response body in a JsonDeserializer and hands it to the document deserializer
 * for journey run execution metrics.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyRunExecutionMetricsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

public fun deserializeJourneyRunExecutionMetricsResponsePayload(payload: ByteArray): JourneyRunExecutionMetricsResponse = deserializeJourneyRunExecutionMetricsResponseDocument(JsonDeserializer(payload))
