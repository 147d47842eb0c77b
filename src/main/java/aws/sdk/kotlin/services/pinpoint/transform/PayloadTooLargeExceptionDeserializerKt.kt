/*
 * Fills a PayloadTooLargeException builder from a JSON error body, reading its Message and
 * RequestID members.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PayloadTooLargeException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Works by mutating the caller's builder and returns nothing, so the caller must build the
 * exception afterwards, as PayloadTooLargeExceptionDeserializer does.
 */
internal fun deserializePayloadTooLargeExceptionError(builder: PayloadTooLargeException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val onMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    // The JSON member is spelled RequestID while the builder property is requestId; matching goes
    // by this serial name, not the property name.
    val onRequestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestID"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(onMessageDescriptor)
        field(onRequestIdDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                onMessageDescriptor.index -> builder.message = deserializeString()
                onRequestIdDescriptor.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
