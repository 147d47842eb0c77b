/*
 * Builds the request for listing templates: a GET to a fixed path whose query string holds only
 * the paging and filter fields the caller set.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ListTemplatesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListTemplatesOperationSerializer() : HttpSerialize<ListTemplatesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListTemplatesRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.GET

            url {
                path = "/v1/templates"
                parameters {
                    // A null field is left out of the query; for example, with only prefix set to
                    // "a", the query holds just prefix=a.
                    input.nextToken?.let { append("next-token", it) }
                    input.pageSize?.let { append("page-size", it) }
                    input.prefix?.let { append("prefix", it) }
                    input.templateType?.let { append("template-type", it) }
                }
            }
        }
}
