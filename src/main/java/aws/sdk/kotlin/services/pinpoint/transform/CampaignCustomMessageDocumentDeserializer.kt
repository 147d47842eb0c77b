/*
 * Reads a JSON object into a CampaignCustomMessage. The Data string is copied to the builder, and
 * every other key is skipped until the struct reader reports no more fields.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignCustomMessage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCampaignCustomMessageDocument(deserializer: Deserializer): CampaignCustomMessage {
    val builder = CampaignCustomMessage.Builder()
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Data"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATA_DESCRIPTOR)
    }

    with(deserializer.deserializeStruct(OBJ_DESCRIPTOR)) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // If Data is absent, the builder's data is never set. If the Data key repeats, the
                // last value wins.
                DATA_DESCRIPTOR.index -> builder.data = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
