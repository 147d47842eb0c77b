/*
 * Writes a JourneyPushMessage as a JSON object holding at most a TimeToLive string.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyPushMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeJourneyPushMessageDocument(serializer: Serializer, input: JourneyPushMessage) {
    val TimeToLiveDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimeToLive"))
    val objectDescriptor = SdkObjectDescriptor.build {
            field(TimeToLiveDescriptor)
        }
    serializer.beginStruct(objectDescriptor).apply {
        // A null timeToLive writes no member, giving an empty object.
        input.timeToLive?.also { field(TimeToLiveDescriptor, it) }
    }.endStruct()
}
