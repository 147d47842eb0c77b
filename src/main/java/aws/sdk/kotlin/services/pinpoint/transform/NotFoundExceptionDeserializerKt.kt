/*
 * Fills a NotFoundException builder from a JSON error payload, taking the message and request ID
 * from the "Message" and "RequestID" keys in whatever order they appear.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.NotFoundException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNotFoundExceptionError(builder: NotFoundException.Builder, payload: kotlin.ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val requestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestID"))
    val objDescriptor_1 = SdkObjectDescriptor.build {
            field(messageDescriptor)
            field(requestIdDescriptor)
    }
    // findNextFieldIndex on this iterator returns the descriptor index of each recognised key,
    // null at the end of the object, and any other value for keys not described here.
    val iterator = (deserializer as Deserializer).deserializeStruct(objDescriptor_1)
    loop@while(true) {
        when (iterator.findNextFieldIndex()) {
            messageDescriptor.index -> builder.message = iterator.deserializeString() 
            requestIdDescriptor.index -> builder.requestId = iterator.deserializeString() 
            // Null is the only way out of the loop, and skipValue consumes an unknown key's value
            // so that the next lookup starts at the following key.
            null -> break@loop
            else -> iterator.skipValue() 
        }
    }
}
