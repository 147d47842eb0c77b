/*
 * Writes a BaiduChannelRequest as a JSON object with ApiKey, Enabled and SecretKey fields. Each
 * field is written only when its property is non-null, so an input with only enabled set produces
 * an object holding just Enabled.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.BaiduChannelRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBaiduChannelRequestDocument(serializer: Serializer, input: BaiduChannelRequest) {
    val apiKeyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApiKey"))
    val enabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val secretKeyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SecretKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(apiKeyDescriptor)
        field(enabledDescriptor)
        field(secretKeyDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
		input.apiKey?.let { field(apiKeyDescriptor, it) }
		// Enabled is written as a JSON boolean, so false is still sent; only a null value leaves
		// the key out.
		input.enabled?.let { field(enabledDescriptor, it) }
		input.secretKey?.let { field(secretKeyDescriptor, it) }
    }
}
