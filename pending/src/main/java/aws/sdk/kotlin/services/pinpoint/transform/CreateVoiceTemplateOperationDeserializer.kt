package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateVoiceTemplateResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateVoiceTemplateOperationDeserializer : HttpDeserialize<CreateVoiceTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateVoiceTemplateResponse {
        // Non-success statuses never return here, because the error function always throws.
        if (!response.status.isSuccess()) throwCreateVoiceTemplateError(context, response)

        val builder = CreateVoiceTemplateResponse.Builder()
        // The entire body is the message body. If readAll gives null, the field stays unset and an
        // empty response is built.
        response.body.readAll()?.also { builder.createTemplateMessageBody = deserializeCreateTemplateMessageBodyPayload(it) }
        return builder.build()
    }
}
