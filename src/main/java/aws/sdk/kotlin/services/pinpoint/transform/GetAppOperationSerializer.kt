/*
 * Builds the GetApp HTTP request: a GET with no body, whose path puts the application id in a
 * single encoded segment.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetAppRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetAppOperationSerializer : HttpSerialize<GetAppRequest> {

    override suspend fun serialize(context: ExecutionContext, input: GetAppRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel escapes the id so it stays one path segment; for example, an id of abc
            // gives the path /v1/apps/abc.
            path = listOf("v1", "apps", input.applicationId.toString().encodeLabel()).joinToString("/", prefix = "/")
        }
        return builder
    }
}
