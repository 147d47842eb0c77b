package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateSmsChannelResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an UpdateSmsChannel HTTP reply into UpdateSmsChannelResponse; a non-success status throws
 * before any body parsing.
 */
class UpdateSmsChannelOperationDeserializer : HttpDeserialize<UpdateSmsChannelResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSmsChannelResponse {
        if (!response.status.isSuccess()) { throwUpdateSmsChannelError(context, response) }

        val builder = UpdateSmsChannelResponse.Builder()
        // When readAll yields null, smsChannelResponse stays null instead of failing.
        builder.smsChannelResponse = response.body.readAll()?.let { deserializeSmsChannelResponsePayload(it) }

        return builder.build()
    }
}
