/*
 * Reads a CreateTemplateMessageBody from a JSON object, mapping the keys Arn, Message and
 * RequestID to builder fields. Field descriptors are built on each call and registered in an
 * object descriptor. The struct loop matches their indices against each key the deserializer
 * finds.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateTemplateMessageBody
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCreateTemplateMessageBodyDocument(deserializer: Deserializer): CreateTemplateMessageBody {
    val builder = CreateTemplateMessageBody.Builder()
    val ArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val MessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val RequestIDDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestID"))
    val descriptor = SdkObjectDescriptor.build {
        field(ArnDescriptor)
        field(MessageDescriptor)
        field(RequestIDDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        // findNextFieldIndex yields null at the end of the object, which ends the loop. Other keys
        // are skipped: for {"Arn":"a","Extra":1}, only arn is set and the other fields stay unset.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ArnDescriptor.index -> builder.arn = deserializeString()
                MessageDescriptor.index -> builder.message = deserializeString()
                RequestIDDescriptor.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
