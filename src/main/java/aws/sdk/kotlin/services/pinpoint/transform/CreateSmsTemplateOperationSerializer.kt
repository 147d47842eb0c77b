/*
 * Builds the HTTP request for CreateSmsTemplate. It is a POST whose path holds the encoded
 * template name and whose JSON body is the serialized SMS template request, or an empty JSON
 * object when none is given.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateSmsTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateSmsTemplateOperationSerializer : HttpSerialize<CreateSmsTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSmsTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            // For templateName "welcome" the path is "/v1/templates/welcome/sms". encodeLabel
            // escapes the name so it stays a single path segment.
            path = listOf("v1", "templates", input.templateName.toString().encodeLabel(), "sms").joinToString(separator = "/", prefix = "/")
        }

        if (input.smsTemplateRequest != null) {
            builder.body = ByteArrayContent(serializeSmsTemplateRequestPayload(input.smsTemplateRequest))
        }

        // Content-Type is added only for a non-empty body, and setMissing never overwrites a value
        // already present.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/json") }

        // Either branch sets a body, so every request built here sends JSON.
        if (input.smsTemplateRequest == null) {
            builder.body = ByteArrayContent("{}".encodeToByteArray())
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
