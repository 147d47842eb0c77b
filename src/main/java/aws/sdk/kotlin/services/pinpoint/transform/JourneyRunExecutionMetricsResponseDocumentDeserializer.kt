/*
 * Turns a JSON object of journey run execution metrics into a JourneyRunExecutionMetricsResponse.
 * Field descriptors are registered in one object descriptor. A loop then asks the deserializer for
 * the next known field index and stores each value on a builder, which is built once the object
 * ends. Metrics is the only nested member, and it is read as a string-to-string map from the same
 * deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyRunExecutionMetricsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeJourneyRunExecutionMetricsResponseDocument(deserializer: Deserializer): JourneyRunExecutionMetricsResponse {
    val builder = JourneyRunExecutionMetricsResponse.Builder()
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val journeyIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JourneyId"))
    val lastEvaluatedTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastEvaluatedTime"))
    val metricsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics"))
    val runIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RunId"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(applicationIdDescriptor)
        field(journeyIdDescriptor)
        field(lastEvaluatedTimeDescriptor)
        field(metricsDescriptor)
        field(runIdDescriptor)
    }

    // Fields can arrive in any order. A field absent from the input leaves its builder property
    // unset, and a repeated field keeps the last value read.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                applicationIdDescriptor.index -> builder.applicationId = deserializeString()
                journeyIdDescriptor.index -> builder.journeyId = deserializeString()
                lastEvaluatedTimeDescriptor.index -> builder.lastEvaluatedTime = deserializeString()
                metricsDescriptor.index -> builder.metrics = deserializer.deserializeMap(metricsDescriptor) {
                            val map0 = mutableMapOf<String, String>()
                            while (hasNextEntry()) {
                                val k0 = key()
                                // null map values are consumed and dropped
                                val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                                // A repeated key overwrites its earlier entry, so
                                // {"a":"1","a":"2"} gives {a=2}; together with the null rule,
                                // {"a":"1","b":null} gives {a=1}.
                                map0[k0] = v0
                            }
                            map0
                        }
                runIdDescriptor.index -> builder.runId = deserializeString()
                // A null index marks the end of the object. Any index not matched above belongs to
                // an unknown field, whose value is skipped so the read position stays in step with
                // the input.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
