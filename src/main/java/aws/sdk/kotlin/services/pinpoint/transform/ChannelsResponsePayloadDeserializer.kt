/*
 * Wraps a JSON byte payload in a JsonDeserializer and hands it to
 * deserializeChannelsResponseDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ChannelsResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeChannelsResponsePayload(payload: ByteArray): ChannelsResponse = deserializeChannelsResponseDocument(
    JsonDeserializer(payload))
