/*
 * Writes a GcmChannelRequest as an object with keys ApiKey and Enabled through the given
 * Serializer, opening the struct, writing the fields that are set, then closing it.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GcmChannelRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeGcmChannelRequestDocument(serializer: Serializer, input: GcmChannelRequest) {
    val apiKeyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiKey"))
    val enabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(apiKeyDescriptor)
        field(enabledDescriptor)
    }
    val structSerializer = serializer.beginStruct(objDescriptor)
    // Null properties are omitted rather than written as null, so an input with both unset yields
    // an empty object.
    input.apiKey?.let {
        structSerializer.field(apiKeyDescriptor, it)
    }
    input.enabled?.let {
        structSerializer.field(enabledDescriptor, it)
    }
    // Closes the struct opened by beginStruct and must run even when no field was written.
    structSerializer.endStruct()
}
