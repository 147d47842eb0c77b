/*
 * Parses a JSON error body into a ForbiddenException builder, taking message from the key Message
 * and requestId from the key RequestID.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ForbiddenException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeForbiddenExceptionError(builder: ForbiddenException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val requestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestID"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
        field(requestIdDescriptor)
    }
    val iterator = deserializer.deserializeStruct(objDescriptor)
    while (true) {
        // For a registered key, findNextFieldIndex gives that descriptor's index. It gives null
        // once the object ends, and another value for unknown keys, which are skipped so the
        // reader stays aligned.
        when (iterator.findNextFieldIndex()) {
            messageDescriptor.index -> builder.message = iterator.deserializeString()
            requestIdDescriptor.index -> builder.requestId = iterator.deserializeString()
            // The end of the object returns without building; the caller owns the builder and
            // builds it.
            null -> return
            else -> iterator.skipValue()
        }
    }
}
