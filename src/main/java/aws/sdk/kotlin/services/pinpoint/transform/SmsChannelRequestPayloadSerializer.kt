/*
 * Produces the JSON bytes for an SmsChannelRequest by running its document serializer on a fresh
 * JsonSerializer and returning the result.
 */
package aws.sdk.kotlin.services.pinpoint.transform

internal fun serializeSmsChannelRequestPayload(input: aws.sdk.kotlin.services.pinpoint.model.SmsChannelRequest): ByteArray {
    val serializer = aws.smithy.kotlin.runtime.serde.json.JsonSerializer()
    serializeSmsChannelRequestDocument(serializer, input)
    return serializer.toByteArray()
}
