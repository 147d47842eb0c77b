/*
 * Produces the JSON body bytes for a WriteEventStream, using a new serializer on each call.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.WriteEventStream
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeWriteEventStreamPayload(input: WriteEventStream): ByteArray {
    val serializer = JsonSerializer()
    serializeWriteEventStreamDocument(serializer, input)
    return serializer.toByteArray()
}
