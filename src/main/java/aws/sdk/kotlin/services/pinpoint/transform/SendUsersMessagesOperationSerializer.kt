/*
 * Builds the HTTP request for SendUsersMessages. It is a POST to
 * /v1/apps/{applicationId}/users-messages, and its body is the serialized sendUsersMessageRequest
 * payload. When there is no payload, the body is an empty JSON object. Either way the request
 * carries a JSON Content-Type unless one was already present.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SendUsersMessagesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class SendUsersMessagesOperationSerializer : HttpSerialize<SendUsersMessagesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SendUsersMessagesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val segments = mutableListOf<String>()
            segments.add("v1")
            segments.add("apps")
            // The application id is label-encoded so that its characters cannot add path segments.
            // For example, id abc gives the path /v1/apps/abc/users-messages.
            input.applicationId.let { segments.add(it.toString().encodeLabel()) }
            segments.add("users-messages")
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        input.sendUsersMessageRequest?.let {
            val contentVal = serializeSendUsersMessageRequestPayload(it)
            builder.body = ByteArrayContent(contentVal)
        }
        // At this point the body is non-empty only if the payload was serialized. setMissing keeps
        // any Content-Type that is already set.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/json") }
        // without a payload an empty JSON object is sent
        input.sendUsersMessageRequest ?: run {
            // This branch and the payload branch above cannot both run, because both depend on
            // whether sendUsersMessageRequest is null.
            builder.body = ByteArrayContent("{}".encodeToByteArray())
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
