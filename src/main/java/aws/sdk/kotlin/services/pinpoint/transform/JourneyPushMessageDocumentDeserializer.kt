/*
 * Decodes a JSON object into JourneyPushMessage, reading only the TimeToLive string. Every other
 * member is skipped until the struct reader reports the end of the object.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyPushMessage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeJourneyPushMessageDocument(deserializer: Deserializer): JourneyPushMessage {
    val builder = JourneyPushMessage.Builder()
    val TimeToLiveDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimeToLive"))
    val descriptor = SdkObjectDescriptor.build {
            field(TimeToLiveDescriptor)
        }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TimeToLiveDescriptor.index -> builder.timeToLive = deserializeString()
                // With a single registered field, any key other than TimeToLive goes to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
