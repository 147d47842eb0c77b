/*
 * Writes a JourneyLimits as a JSON object, emitting each of its four members only when it is
 * non-null. Descriptors are created per call and registered on an object descriptor. That
 * descriptor opens a struct; the body writes the fields, and endStruct closes the object.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.JourneyLimits
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeJourneyLimitsDocument(serializer: Serializer, input: JourneyLimits) {
    val DailyCapDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DailyCap"))
    val EndpointReentryCapDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("EndpointReentryCap"))
    val EndpointReentryIntervalDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointReentryInterval"))
    val MessagesPerSecondDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MessagesPerSecond"))
    val objectDescriptor = SdkObjectDescriptor.build {
            field(DailyCapDescriptor)
            field(EndpointReentryCapDescriptor)
            field(EndpointReentryIntervalDescriptor)
            field(MessagesPerSecondDescriptor)
        }
    // beginStruct must precede the field writes and endStruct must follow them, or the object is
    // left unclosed.
    serializer.beginStruct(objectDescriptor).apply {
        // Null properties are omitted entirely rather than written as JSON null, so an all-null
        // input produces {}.
        input.dailyCap?.also { field(DailyCapDescriptor, it) }
        input.endpointReentryCap?.also { field(EndpointReentryCapDescriptor, it) }
        input.messagesPerSecond?.also { field(MessagesPerSecondDescriptor, it) }
        // Call order differs from registration order. JSON members are matched by name, so the
        // deserializer reads either order.
        input.endpointReentryInterval?.also { field(EndpointReentryIntervalDescriptor, it) }
    }.endStruct()
}
