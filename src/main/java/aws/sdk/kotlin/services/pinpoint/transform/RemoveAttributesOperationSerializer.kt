/*
 * Turns a RemoveAttributesRequest into an HTTP PUT request aimed at the attributes path of one
 * application. The two labels go into the URL, and the optional update payload goes into a JSON
 * body. A body is always sent: either the serialized payload or an empty JSON object. Content-Type
 * is set to application/json only where no value is present yet.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.RemoveAttributesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class RemoveAttributesOperationSerializer : HttpSerialize<RemoveAttributesRequest> {
  override suspend fun serialize(context: ExecutionContext, input: RemoveAttributesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        
        builder.method = HttpMethod.PUT
        builder.url {
            // Each label is percent-encoded so that a reserved character such as a slash stays
            // inside its own segment; for example, applicationId "a1" and attributeType "t1" give
            // /v1/apps/a1/attributes/t1.
            path = listOf(
    "v1",
    "apps",
    input.applicationId.toString().encodeLabel(),
    "attributes",
    input.attributeType.toString().encodeLabel(),
    ).joinToString(separator = "/", prefix = "/")
            
        }
        if (input.updateAttributesRequest != null) {
            val content = serializeUpdateAttributesRequestPayload(input.updateAttributesRequest)
            builder.body = ByteArrayContent(content)
        }
        // This check runs before the fallback below, so it can add the header only when a payload
        // was written.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        // empty body
        if (input.updateAttributesRequest == null) {
            // When there is no payload, the body is still a JSON object ("{}"), so the header has
            // to be set again here.
            builder.body = ByteArrayContent("{}".encodeToByteArray())
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        

        return builder
    }
}
