/*
 * Turns a request into JSON bytes: each call fills a new JsonSerializer through the document
 * serializer, then returns its buffered output.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PushNotificationTemplateRequest
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializePushNotificationTemplateRequestPayload(input: PushNotificationTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    serializePushNotificationTemplateRequestDocument(serializer, input)
    return serializer.toByteArray()
}
