/*
 * Parses a raw JSON byte payload by wrapping it in a JsonDeserializer and handing it to the
 * document deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyExecutionActivityMetricsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeJourneyExecutionActivityMetricsResponsePayload(payload: ByteArray): JourneyExecutionActivityMetricsResponse = deserializeJourneyExecutionActivityMetricsResponseDocument(JsonDeserializer(payload))
