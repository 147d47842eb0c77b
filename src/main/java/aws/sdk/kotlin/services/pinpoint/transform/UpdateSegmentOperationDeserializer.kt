/*
 * Turns a segment-update HTTP response into an UpdateSegmentResponse. Any non-success status goes
 * to throwUpdateSegmentError; otherwise the whole body is parsed as the segment payload.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateSegmentResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateSegmentOperationDeserializer : HttpDeserialize<UpdateSegmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSegmentResponse {
        if (!response.status.isSuccess()) { throwUpdateSegmentError(context, response) }

        val builder = UpdateSegmentResponse.Builder()
        // A null body leaves segmentResponse null instead of failing, and build still returns a
        // response.
        builder.segmentResponse = response.body.readAll()?.let { deserializeSegmentResponsePayload(it) }

        return builder.build()
    }
}
