/*
 * Builds the HTTP request for the UpdateApnsVoipSandboxChannel operation: a PUT to a path that
 * carries the application id, with the channel settings serialized as JSON in the body. When no
 * settings are given, an empty JSON object is sent instead, so the request always has a body and a
 * JSON content type.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateApnsVoipSandboxChannelRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateApnsVoipSandboxChannelOperationSerializer : HttpSerialize<UpdateApnsVoipSandboxChannelRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateApnsVoipSandboxChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // For an applicationId of "abc" this gives "/v1/apps/abc/channels/apns_voip_sandbox";
            // the id is label-encoded so reserved characters stay inside one path segment.
            path = listOf("v1", "apps", input.applicationId.toString().encodeLabel(), "channels", "apns_voip_sandbox").joinToString("/", prefix = "/")
        }
        if (input.apnsVoipSandboxChannelRequest != null) {
            val payload = serializeApnsVoipSandboxChannelRequestPayload(input.apnsVoipSandboxChannelRequest!!)
            builder.body = ByteArrayContent(payload)
        }
        // setMissing keeps any Content-Type that was already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        // Without settings the body becomes "{}" rather than staying empty.
        if (input.apnsVoipSandboxChannelRequest == null) {
            builder.body = ByteArrayContent("{}".encodeToByteArray())
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
