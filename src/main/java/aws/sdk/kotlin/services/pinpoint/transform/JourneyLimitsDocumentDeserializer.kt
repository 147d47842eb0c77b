/*
 * Decodes a JSON object into JourneyLimits: three integer members and one string member are
 * matched by key and set on a builder. Descriptors are registered on an object descriptor, and the
 * struct reader yields their indices one by one until the object ends. The builder is then built.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyLimits
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeJourneyLimitsDocument(deserializer: Deserializer): JourneyLimits {
    val builder = JourneyLimits.Builder()
    val DailyCapDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DailyCap"))
    val EndpointReentryCapDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("EndpointReentryCap"))
    // This one member is a string while the other three are integers, so it is read with
    // deserializeString.
    val EndpointReentryIntervalDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointReentryInterval"))
    val MessagesPerSecondDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MessagesPerSecond"))
    val descriptor = SdkObjectDescriptor.build {
            field(DailyCapDescriptor)
            field(EndpointReentryCapDescriptor)
            field(EndpointReentryIntervalDescriptor)
            field(MessagesPerSecondDescriptor)
        }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A non-integer JSON value here is handed to deserializeInt as is; no fallback or
                // default is applied in this function.
                DailyCapDescriptor.index -> builder.dailyCap = deserializeInt()
                EndpointReentryCapDescriptor.index -> builder.endpointReentryCap = deserializeInt()
                EndpointReentryIntervalDescriptor.index -> builder.endpointReentryInterval = deserializeString()
                MessagesPerSecondDescriptor.index -> builder.messagesPerSecond = deserializeInt()
                // The end of the object stops the loop; unregistered keys are skipped by the
                // branch below.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
