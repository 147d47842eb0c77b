/*
 * Reads a JSON object into an EventItemResponse. Two field descriptors name the JSON keys, the
 * struct loop copies each recognised key's value into a builder, and the builder is built once the
 * object ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventItemResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeEventItemResponseDocument(deserializer: Deserializer): EventItemResponse {
    val builder = EventItemResponse.Builder()
    val message0Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val statusCode1Descriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StatusCode"))
    val descriptor = SdkObjectDescriptor.build {
        field(message0Descriptor)
        field(statusCode1Descriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@ while (true) {
            // Keys other than Message and StatusCode go to skipValue, so unknown keys are
            // discarded. A key that never appears leaves that builder property untouched.
            when (findNextFieldIndex()) {
                message0Descriptor.index -> builder.message = deserializeString()
                statusCode1Descriptor.index -> builder.statusCode = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
