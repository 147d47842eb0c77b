/*
 * Reads a JSON object into a TemplateCreateMessageBody. A struct iterator walks the object's
 * fields, and the Arn, Message and RequestID strings are stored on a builder, which is built once
 * the object ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.TemplateCreateMessageBody
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTemplateCreateMessageBodyDocument(deserializer: Deserializer): TemplateCreateMessageBody {
    var builder = TemplateCreateMessageBody.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val requestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestID"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(messageDescriptor)
        field(requestIdDescriptor)
    }
    val iterator = deserializer.deserializeStruct(objDescriptor)
    loop@while (true) {
        // Each key is reported as the index of the descriptor registered for its name. Null means
        // no fields remain, and any unrecognized key has its value skipped so later reads stay
        // aligned.
        when (iterator.findNextFieldIndex()) {
            arnDescriptor.index -> builder.arn = iterator.deserializeString()
            messageDescriptor.index -> builder.message = iterator.deserializeString()
            requestIdDescriptor.index -> builder.requestId = iterator.deserializeString()
            null -> break@loop
            else -> iterator.skipValue()
        }
    }
    return builder.build()
}
