/*
 * Reads a page of journey runs: an Item array of run objects and an optional NextToken string.
 * Each array element is handed to deserializeJourneyRunResponseDocument on the same deserializer,
 * so the list reader and the per-run reader share one input position. The collected list and the
 * token are then set on a builder.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyRunResponse
import aws.sdk.kotlin.services.pinpoint.model.JourneyRunsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeJourneyRunsResponseDocument(deserializer: Deserializer): JourneyRunsResponse {
    val builder = JourneyRunsResponse.Builder()
    val itemDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Item"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(itemDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                itemDescriptor.index -> builder.item = deserializer.deserializeList(itemDescriptor) {
                            val col0 = mutableListOf<JourneyRunResponse>()
                            while (hasNextElement()) {
                                // null elements are consumed and dropped
                                val el0 = if (nextHasValue()) { deserializeJourneyRunResponseDocument(deserializer) } else { deserializeNull(); continue }
                                // For Item [{"RunId":"r1"}, null] the result is a one-element
                                // list. An empty array gives an empty list, while a missing Item
                                // leaves the builder's item unset.
                                col0.add(el0)
                            }
                            col0
                        }
                // NextToken is stored unchanged, and an absent token leaves nextToken unset.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
