/*
 * Reads the response object that carries a list of in-app message campaigns. The struct iterator
 * yields the index of each known key. The InAppMessageCampaigns list is filled by calling the
 * campaign deserializer once for each element that is not null, and any other key is skipped. The
 * loop ends when the iterator reports no more fields. An absent list leaves the builder's field
 * unset, while an empty JSON array gives an empty list.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.InAppMessageCampaign
import aws.sdk.kotlin.services.pinpoint.model.InAppMessagesResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInAppMessagesResponseDocument(deserializer: Deserializer): InAppMessagesResponse {
    val builder = InAppMessagesResponse.Builder()
    val inAppMessageCampaignsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InAppMessageCampaigns"))
    val descriptor = SdkObjectDescriptor.build {
        field(inAppMessageCampaignsDescriptor)
    }
    val iterator = deserializer.deserializeStruct(descriptor)
    loop@ while (true) {
        when (iterator.findNextFieldIndex()) {
            inAppMessageCampaignsDescriptor.index -> {
                val col = deserializer.deserializeList(inAppMessageCampaignsDescriptor)
                val list = mutableListOf<InAppMessageCampaign>()
                while (col.hasNextElement()) {
                    // null elements are consumed and left out
                    val el0 = if (col.nextHasValue()) {
                        deserializeInAppMessageCampaignDocument(deserializer)
                    } else {
                        col.deserializeNull()
                        continue
                    }
                    list.add(el0)
                }
                // For example, [{...}, null] yields a list of one item; if the key repeats, the
                // later list replaces the earlier one.
                builder.inAppMessageCampaigns = list
            }
            null -> break@loop
            else -> iterator.skipValue()
        }
    }
    return builder.build()
}
