/*
 * Turns a JSON object with three string members and a string-to-string Metrics map into a
 * JourneyExecutionMetricsResponse. Descriptors are created per call and registered in order. A
 * loop asks the struct reader for the next known field index, decodes that value into the builder,
 * and skips anything unregistered. The result is built after the closing brace.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyExecutionMetricsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeJourneyExecutionMetricsResponseDocument(deserializer: Deserializer): JourneyExecutionMetricsResponse {
    val builder = JourneyExecutionMetricsResponse.Builder()
    val ApplicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val JourneyIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JourneyId"))
    val LastEvaluatedTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastEvaluatedTime"))
    val MetricsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics"))
    // findNextFieldIndex can only return indices of fields registered here; anything else reaches
    // the skip branch.
    val descriptor = SdkObjectDescriptor.build {
            field(ApplicationIdDescriptor)
            field(JourneyIdDescriptor)
            field(LastEvaluatedTimeDescriptor)
            field(MetricsDescriptor)
        }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ApplicationIdDescriptor.index -> builder.applicationId = deserializeString()
                JourneyIdDescriptor.index -> builder.journeyId = deserializeString()
                LastEvaluatedTimeDescriptor.index -> builder.lastEvaluatedTime = deserializeString()
                // The map body runs once per Metrics occurrence, so a second Metrics member
                // replaces the whole first map rather than merging into it.
                MetricsDescriptor.index -> builder.metrics = deserializer.deserializeMap(MetricsDescriptor) {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are dropped
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // Only non-null entries reach this point; an empty JSON object yields an
                        // empty map, not null.
                        col0[key0] = value0
                    }
                    col0
                }
                // Null signals that the object has no more members.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
