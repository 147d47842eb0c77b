/*
 * Parses a JSON error body into a BadRequestException builder that the caller supplies, filling in
 * message and requestId while the caller keeps the builder and calls build. It makes its own
 * JsonDeserializer over the payload bytes.
 */
@file:JvmName("BadRequestExceptionDeserializerKt")

package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.BadRequestException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBadRequestExceptionError(builder: BadRequestException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    // The JSON key is spelled RequestID, while the builder property it fills is requestId.
    val requestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestID"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(messageDescriptor)
        field(requestIdDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                requestIdDescriptor.index -> builder.requestId = deserializeString()
                // The loop stops when the object runs out of fields, and any other key is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
