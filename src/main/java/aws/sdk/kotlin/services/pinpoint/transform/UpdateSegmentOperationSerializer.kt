/*
 * Builds the PUT request for a segment update. Both identifiers become label-encoded path
 * segments. The write request, when present, becomes the JSON body; when absent, an empty JSON
 * object is sent, so the request always has a body and a JSON Content-Type.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateSegmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateSegmentOperationSerializer : HttpSerialize<UpdateSegmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSegmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
        // For applicationId "app1" and segmentId "seg2" this gives "/v1/apps/app1/segments/seg2".
        path = listOf("v1", "apps", input.applicationId.toString().encodeLabel(), "segments", input.segmentId.toString().encodeLabel()).joinToString(separator = "/", prefix = "/")
        }
        if (input.writeSegmentRequest != null)  {
            val _content = serializeWriteSegmentRequestPayload(input.writeSegmentRequest)
            builder.body = ByteArrayContent(_content)
        }
        // setMissing keeps any Content-Type that is already present rather than overwriting it.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/json") }
        // The null case is handled after the Content-Type check above, so it has to set the header
        // itself.
        if (input.writeSegmentRequest == null) {
            // serialize an empty document to represent empty body
            builder.body = ByteArrayContent("{}".encodeToByteArray())
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
