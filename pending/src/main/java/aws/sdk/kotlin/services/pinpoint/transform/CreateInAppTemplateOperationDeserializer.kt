package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateInAppTemplateResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateInAppTemplateOperationDeserializer : HttpDeserialize<CreateInAppTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateInAppTemplateResponse {
        // Error statuses never reach the builder, because the throw function returns Nothing.
        if (!response.status.isSuccess()) throwCreateInAppTemplateError(context, response)

        val builder = CreateInAppTemplateResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves templateCreateMessageBody unset in the built response.
        if (payload != null) {
            builder.templateCreateMessageBody = deserializeTemplateCreateMessageBodyPayload(payload)
        }
        return builder.build()
    }
}
