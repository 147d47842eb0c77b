package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DeleteAdmChannelResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteAdmChannelOperationDeserializer : HttpDeserialize<DeleteAdmChannelResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteAdmChannelResponse {
        // Non-success statuses are turned into a thrown service error, so the body is parsed below
        // only for success.
        if (!response.status.isSuccess()) {
            throwDeleteAdmChannelError(context, response)
        }

        val builder = DeleteAdmChannelResponse.Builder()

        // An empty body leaves admChannelResponse unset instead of failing.
        response.body.readAll()?.let { builder.admChannelResponse = deserializeAdmChannelResponsePayload(it) }

        return builder.build()
    }
}
