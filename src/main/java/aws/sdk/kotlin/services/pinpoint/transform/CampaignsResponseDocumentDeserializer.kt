/*
 * Reads a JSON object into a CampaignsResponse. The "Item" array becomes a list of
 * CampaignResponse, with each element read by deserializeCampaignResponseDocument, and "NextToken"
 * is kept as a string. Unknown members are skipped, and the loop stops once findNextFieldIndex
 * reports no more fields.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignResponse
import aws.sdk.kotlin.services.pinpoint.model.CampaignsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCampaignsResponseDocument(deserializer: Deserializer): CampaignsResponse {
    val builder = CampaignsResponse.Builder()
    val ITEM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Item"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEM_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                // Array elements are read one at a time, and a JSON null is consumed with
                // deserializeNull and then dropped, so [a, null, b] yields a two-item list.
                ITEM_DESCRIPTOR.index -> builder.item = deserializer.deserializeList(ITEM_DESCRIPTOR)  {
                    val col0 = mutableListOf<CampaignResponse>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeCampaignResponseDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // If a key shows up twice, the later value overwrites the earlier one on the
                // builder.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
