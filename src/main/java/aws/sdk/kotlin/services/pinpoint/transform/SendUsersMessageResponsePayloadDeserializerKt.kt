/*
 * Wraps the raw response bytes in a JsonDeserializer and decodes them with the document
 * deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SendUsersMessageResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeSendUsersMessageResponsePayload(payload: ByteArray): SendUsersMessageResponse = deserializeSendUsersMessageResponseDocument(JsonDeserializer(payload))
