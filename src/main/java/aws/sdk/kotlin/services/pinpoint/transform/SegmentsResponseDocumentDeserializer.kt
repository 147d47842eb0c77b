/*
 * Reads a page of segments. Each element of the Item array is parsed into a SegmentResponse by the
 * single-segment document deserializer, and NextToken is kept as a string. Unknown members are
 * skipped, and the loop ends when no fields remain.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentResponse
import aws.sdk.kotlin.services.pinpoint.model.SegmentsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSegmentsResponseDocument(deserializer: Deserializer): SegmentsResponse {
    val builder = SegmentsResponse.Builder()
    val itemDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Item"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(itemDescriptor)
        field(nextTokenDescriptor)
    }
    deserializer.deserializeStruct(objectDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                itemDescriptor.index -> {
                    // The list is collected locally and assigned only after the array is fully
                    // read. An empty array gives an empty list, and null entries are dropped, so
                    // the result can be shorter than the input array.
                    val itemCol0 = mutableListOf<SegmentResponse>()
                    deserializer.deserializeList(itemDescriptor) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                itemCol0.add(deserializeSegmentResponseDocument(deserializer))
                            } else {
                                // null elements are consumed and left out of the list
                                deserializeNull()
                            }
                        }
                    }
                    builder.item = itemCol0
                }
                // NextToken stays unset when the input leaves it out.
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
