/*
 * Parses a raw JSON byte payload into an EventStream by wrapping it in a JsonDeserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EventStream
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

public fun deserializeEventStreamPayload(payload: ByteArray): EventStream = deserializeEventStreamDocument(JsonDeserializer(payload))
