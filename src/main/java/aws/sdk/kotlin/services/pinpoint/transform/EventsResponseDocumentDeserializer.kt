/*
 * Reads a JSON object into an EventsResponse and fills only its results map. The ItemResponse
 * document reader decodes the value of each map entry.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeEventsResponseDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): aws.sdk.kotlin.services.pinpoint.model.EventsResponse {
    val builder = aws.sdk.kotlin.services.pinpoint.model.EventsResponse.Builder()
    val resultsDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Map, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Results"))
    val objDescriptor = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(resultsDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Reads fields until findNextFieldIndex returns null at the end of the object. Any key not
        // declared in objDescriptor falls to skipValue, so unknown keys are ignored.
        loop@while (true) {
            when (findNextFieldIndex()) {
                resultsDescriptor.index -> builder.results = deserializer.deserializeMap(resultsDescriptor) {
                    val mutableMap = mutableMapOf<kotlin.String, aws.sdk.kotlin.services.pinpoint.model.ItemResponse>()
                    while (hasNextEntry()) {
                        val key0 = key()
                            val value0 = if (nextHasValue()) { aws.sdk.kotlin.services.pinpoint.transform.deserializeItemResponseDocument(deserializer) } else { deserializeNull(); null }
                        // An entry is dropped if its key is null or its value is JSON null, so
                        // {"a": null} gives an empty map rather than a map holding a null value.
                        if (key0 != null && value0 != null) { mutableMap[key0] = value0 }
                    }
                    mutableMap
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
