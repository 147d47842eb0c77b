/*
 * Reads a JSON object into a CampaignState, keeping only its CampaignStatus member and skipping
 * every other member.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CampaignState
import aws.sdk.kotlin.services.pinpoint.model.CampaignStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCampaignStateDocument(deserializer: Deserializer): CampaignState {
    val builder = CampaignState.Builder()
    // This descriptor's index is what findNextFieldIndex returns when the reader meets the
    // "CampaignStatus" key, so the when branch below matches on it.
    val CAMPAIGNSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("CampaignStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAMPAIGNSTATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                // The status arrives as a string and is turned into the enum through
                // CampaignStatus.fromValue before it is stored.
                CAMPAIGNSTATUS_DESCRIPTOR.index -> builder.campaignStatus = deserializeString().let { CampaignStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
