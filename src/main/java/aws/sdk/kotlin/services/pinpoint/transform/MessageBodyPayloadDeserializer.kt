/*
 * Parses a raw JSON byte payload into a MessageBody by passing a JsonDeserializer over it to the
 * document reader.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.MessageBody
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeMessageBodyPayload(payload: ByteArray): MessageBody {
    val deserializer = JsonDeserializer(payload)
    return deserializeMessageBodyDocument(deserializer)
}
