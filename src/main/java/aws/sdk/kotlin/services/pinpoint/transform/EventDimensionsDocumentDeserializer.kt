/*
 * Reads EventDimensions from a structured document with a field-index loop. The loop sends
 * Attributes and Metrics to map readers and EventType to deserializeSetDimensionDocument, skips
 * unknown fields, and stops when none remain. Map values are decoded by
 * deserializeAttributeDimensionDocument or deserializeMetricDimensionDocument against the same
 * deserializer. Each nested read therefore has to consume exactly its own value before the next
 * key is taken.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.AttributeDimension
import aws.sdk.kotlin.services.pinpoint.model.EventDimensions
import aws.sdk.kotlin.services.pinpoint.model.MetricDimension
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEventDimensionsDocument(deserializer: Deserializer): EventDimensions {
    var builder = EventDimensions.Builder()
    val objects = buildMap<String, SdkFieldDescriptor> {
        put("Attributes", SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes")))
        put("EventType", SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EventType")))
        put("Metrics", SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics")))
    }
    val objDescriptor = SdkObjectDescriptor.build {
        field(objects.getValue("Attributes"))
        field(objects.getValue("EventType"))
        field(objects.getValue("Metrics"))
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                objects.getValue("Attributes").index -> {
                    // The key is read before the value is checked. A null value is consumed and
                    // its key left out, so {"a": {...}, "b": null} yields a one-entry map. A
                    // repeated key replaces the earlier entry, since put overwrites.
                    builder.attributes = buildMap<String, AttributeDimension> {
                        deserializer.deserializeMap(objects.getValue("Attributes")) {
                            while (hasNextEntry()) {
                                val entryKey = key()
                                if (nextHasValue()) {
                                    put(entryKey, deserializeAttributeDimensionDocument(deserializer))
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                }
                objects.getValue("EventType").index -> builder.eventType = deserializeSetDimensionDocument(deserializer)
                objects.getValue("Metrics").index -> {
                    // Metrics follows the same per-entry pattern as Attributes, with values built
                    // by deserializeMetricDimensionDocument and null values likewise dropped.
                    builder.metrics = buildMap<String, MetricDimension> {
                        deserializer.deserializeMap(objects.getValue("Metrics")) {
                            while (hasNextEntry()) {
                                val entryKey = key()
                                if (nextHasValue()) {
                                    put(entryKey, deserializeMetricDimensionDocument(deserializer))
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                }
                // This is the end of the struct. Fields that never appeared leave their builder
                // properties unassigned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
