/*
 * Wraps a raw byte payload in a JsonDeserializer and decodes it as a
 * JourneyExecutionMetricsResponse document.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyExecutionMetricsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeJourneyExecutionMetricsResponsePayload(payload: ByteArray): JourneyExecutionMetricsResponse = deserializeJourneyExecutionMetricsResponseDocument(JsonDeserializer(payload))
