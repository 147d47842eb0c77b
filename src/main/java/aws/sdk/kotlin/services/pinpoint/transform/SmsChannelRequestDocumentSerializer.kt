/*
 * Writes an SmsChannelRequest as a JSON object with a boolean Enabled and the strings SenderId and
 * ShortCode, leaving out any member that is null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

internal fun serializeSmsChannelRequestDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: aws.sdk.kotlin.services.pinpoint.model.SmsChannelRequest) {
    val enabledDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Boolean,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("Enabled"),
    )

    val senderIdDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.String,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SenderId"),
    )

    val shortCodeDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.String,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("ShortCode"),
    )

    val objDesc = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(enabledDesc)
        field(senderIdDesc)
        field(shortCodeDesc)
    }

    // Enabled uses the Boolean descriptor, so enabled = false is still written as "Enabled":false;
    // only a null value drops the key.
    val structSerializer = serializer.beginStruct(objDesc)
    input.enabled?.let { structSerializer.field(enabledDesc, it) }
    input.senderId?.let { structSerializer.field(senderIdDesc, it) }
    input.shortCode?.let { structSerializer.field(shortCodeDesc, it) }
    // The struct has to be closed here before the caller reads the serializer's bytes.
    structSerializer.endStruct()
}
