/*
 * Builds the request body by running the document serializer against a fresh JsonSerializer, then
 * returning the bytes it collected.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.WriteApplicationSettingsRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeWriteApplicationSettingsRequestPayload(input: WriteApplicationSettingsRequest): ByteArray {
    val jsonSerializer = JsonSerializer()
    serializeWriteApplicationSettingsRequestDocument(jsonSerializer, input)
    return jsonSerializer.toByteArray()
}
