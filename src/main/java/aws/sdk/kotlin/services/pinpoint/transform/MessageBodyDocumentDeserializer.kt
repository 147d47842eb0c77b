/*
 * Reads a JSON object into a MessageBody, taking message from the Message key and requestId from
 * the RequestID key.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.MessageBody
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMessageBodyDocument(deserializer: Deserializer): MessageBody {
    val builder = MessageBody.Builder()
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val requestIDDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestID"))
    // The descriptor is rebuilt on every call, and each field's index, which the when below
    // compares against, comes from the order of the fields here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor
        .build {
            field(messageDescriptor)
            field(requestIDDescriptor)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR).run {
        while (true) {
            // A null index means the object has ended; unlisted keys are skipped, and a key
            // missing from the input leaves that builder property unset.
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                requestIDDescriptor.index -> builder.requestId = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
