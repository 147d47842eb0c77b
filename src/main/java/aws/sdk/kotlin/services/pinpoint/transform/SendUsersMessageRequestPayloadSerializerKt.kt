/*
 * Builds the JSON request body bytes by running the document serializer against a new
 * JsonSerializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SendUsersMessageRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeSendUsersMessageRequestPayload(input: SendUsersMessageRequest): ByteArray {
    val serializer = JsonSerializer()
    serializeSendUsersMessageRequestDocument(serializer, input)
    return serializer.toByteArray()
}
