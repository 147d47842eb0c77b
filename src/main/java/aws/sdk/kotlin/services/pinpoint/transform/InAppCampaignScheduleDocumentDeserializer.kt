/*
 * Reads an in-app campaign schedule object. EndDate is taken as a raw string, while EventFilter
 * and QuietTime are nested objects handed to their own document readers on the same deserializer.
 * Unknown keys are skipped, and the loop stops when no keys remain.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.InAppCampaignSchedule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInAppCampaignScheduleDocument(deserializer: Deserializer): InAppCampaignSchedule {
    val builder = InAppCampaignSchedule.Builder()
    val endDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndDate"))
    val eventFilterDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EventFilter"))
    val quietTimeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QuietTime"))
    val descriptor = SdkObjectDescriptor.build {
        field(endDateDescriptor)
        field(eventFilterDescriptor)
        field(quietTimeDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // EndDate is kept as the string from the JSON, and no date parsing happens here.
                endDateDescriptor.index -> builder.endDate = deserializeString()
                
                // The nested reader must consume the whole EventFilter object from the shared
                // stream so that the next findNextFieldIndex call sees this object's following
                // key.
                eventFilterDescriptor.index -> builder.eventFilter = deserializeCampaignEventFilterDocument(deserializer)
                
                quietTimeDescriptor.index -> builder.quietTime = deserializeQuietTimeDocument(deserializer)
                
                null -> break@loop
                
                else -> skipValue()
            }
            
        }
    }
    return builder.build()
}
