/*
 * Parses raw JSON payload bytes into a TemplateCreateMessageBody by wrapping them in a
 * JsonDeserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.TemplateCreateMessageBody
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeTemplateCreateMessageBodyPayload(payload: ByteArray): TemplateCreateMessageBody = deserializeTemplateCreateMessageBodyDocument(JsonDeserializer(payload))
