package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateSegmentResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateSegmentOperationDeserializer : HttpDeserialize<CreateSegmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateSegmentResponse {
        // A non-success status never reaches body parsing, because the error function always
        // throws.
        if (!response.status.isSuccess()) {
            throwCreateSegmentError(context, response)
        }

        val builder = CreateSegmentResponse.Builder()
        // segmentResponse stays null when readAll yields no bytes.
        response.body.readAll()?.let { builder.segmentResponse = deserializeSegmentResponsePayload(it) }
        return builder.build()
    }
}
