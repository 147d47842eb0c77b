/*
 * Parses a raw JSON payload into a CreateTemplateMessageBody by wrapping the bytes in a
 * JsonDeserializer and passing it to the document reader.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateTemplateMessageBody
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeCreateTemplateMessageBodyPayload(payload: ByteArray): CreateTemplateMessageBody =
    deserializeCreateTemplateMessageBodyDocument(JsonDeserializer(payload))
