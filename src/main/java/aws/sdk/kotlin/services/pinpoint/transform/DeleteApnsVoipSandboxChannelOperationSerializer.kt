/*
 * Builds the HTTP request that deletes an application's APNs VoIP sandbox channel: a DELETE that
 * puts the application id in the URL path and sets no body.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsVoipSandboxChannelRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteApnsVoipSandboxChannelOperationSerializer : HttpSerialize<DeleteApnsVoipSandboxChannelRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteApnsVoipSandboxChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.DELETE
        builder
            .url {
                // The id is label-encoded so reserved characters in it are escaped rather than
                // read as path separators; an id of "abc123" yields
                // "/v1/apps/abc123/channels/apns_voip_sandbox".
                path = listOf(
                    "v1",
                    "apps",
                    input.applicationId.toString().encodeLabel(),
                    "channels",
                    "apns_voip_sandbox"
                )
                    .joinToString(separator = "/", prefix = "/")
            }
        return builder
    }
}
