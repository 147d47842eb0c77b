/*
 * Turns a JSON object with five string members and a string-to-string Metrics map into a
 * JourneyExecutionActivityMetricsResponse. Each call builds its own field descriptors and
 * registers them on an object descriptor. The struct reader then reports which registered field
 * comes next by index, and each match is decoded onto a builder. The builder is built once the
 * object is exhausted.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyExecutionActivityMetricsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeJourneyExecutionActivityMetricsResponseDocument(deserializer: Deserializer): JourneyExecutionActivityMetricsResponse {
    val builder = JourneyExecutionActivityMetricsResponse.Builder()
    // Each descriptor pairs the exact JSON key with its wire kind; a key spelled any other way
    // falls to the skip branch and leaves its builder property unset.
    val ActivityTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ActivityType"))
    val ApplicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val JourneyActivityIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JourneyActivityId"))
    val JourneyIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JourneyId"))
    val LastEvaluatedTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastEvaluatedTime"))
    val MetricsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics"))
    // Registering each field here is what ties it to the index that findNextFieldIndex reports
    // below.
    val descriptor = SdkObjectDescriptor.build {
            field(ActivityTypeDescriptor)
            field(ApplicationIdDescriptor)
            field(JourneyActivityIdDescriptor)
            field(JourneyIdDescriptor)
            field(LastEvaluatedTimeDescriptor)
            field(MetricsDescriptor)
        }
    deserializer.deserializeStruct(descriptor) {
        // Loops until findNextFieldIndex returns null at the end of the object. If a key appears
        // twice it is read twice, so the last value wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ActivityTypeDescriptor.index -> builder.activityType = deserializeString()
                ApplicationIdDescriptor.index -> builder.applicationId = deserializeString()
                JourneyActivityIdDescriptor.index -> builder.journeyActivityId = deserializeString()
                JourneyIdDescriptor.index -> builder.journeyId = deserializeString()
                // Stored as the raw string; no timestamp parsing happens here.
                LastEvaluatedTimeDescriptor.index -> builder.lastEvaluatedTime = deserializeString()
                MetricsDescriptor.index -> builder.metrics = deserializer.deserializeMap(MetricsDescriptor) {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are dropped
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // Later duplicate keys overwrite earlier ones: {"a":"1","a":"2"} yields
                        // a=2.
                        col0[key0] = value0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members absent from the input leave their builder properties as the builder had them.
    return builder.build()
}
