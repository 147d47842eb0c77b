/*
 * Builds the CreateImportJob HTTP request, a POST to the application's import jobs path. The body
 * is the serialized importJobRequest, or an empty JSON object when that field is null, and in both
 * cases JSON is the Content-Type.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateImportJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateImportJobOperationSerializer : HttpSerialize<CreateImportJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateImportJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The application id goes through encodeLabel before joining; for id abc the path
            // becomes /v1/apps/abc/jobs/import.
            path = listOf("v1", "apps", input.applicationId.toString().encodeLabel(), "jobs", "import").joinToString(separator = "/", prefix = "/")
        }

        input.importJobRequest?.let { payload ->
            builder.body = ByteArrayContent(serializeImportJobRequestPayload(payload))
        }

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder in place instead of
            // overwriting it.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        // No payload given: send an empty JSON object
        if (input.importJobRequest == null) {
            // With a null request the earlier steps set neither body nor header, so both are
            // filled here.
            builder.body = ByteArrayContent("{}".encodeToByteArray())
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
