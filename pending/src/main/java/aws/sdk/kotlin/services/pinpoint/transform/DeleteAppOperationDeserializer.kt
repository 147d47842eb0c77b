package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DeleteAppResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAppOperationDeserializer : HttpDeserialize<DeleteAppResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteAppResponse {
        // Non-success statuses go to the error path before any body is read as a response.
        if (!response.status.isSuccess()) {
            throwDeleteAppError(context, response)
        }

        val builder = DeleteAppResponse.Builder()
        val payload = response.body.readAll()
        // A missing body leaves applicationResponse unset in the built response.
        if (payload != null) {
            builder.applicationResponse = deserializeApplicationResponsePayload(payload)
        }
        return builder.build()
    }
}
