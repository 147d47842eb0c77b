/*
 * Turns an HTTP response for this operation into a SendUsersMessagesResponse. A non-success status
 * is passed to throwSendUsersMessagesError before any decoding, and a success body is decoded as
 * the nested sendUsersMessageResponse.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SendUsersMessagesResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SendUsersMessagesOperationDeserializer: HttpDeserialize<SendUsersMessagesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SendUsersMessagesResponse {
        if (!response.status.isSuccess()) { throwSendUsersMessagesError(context,response) }
        val builder = SendUsersMessagesResponse.Builder()
        // The nested response is assigned only when readAll returns a body; on null, the builder
        // is built without it.
        response.body.readAll()?.let { builder.sendUsersMessageResponse = deserializeSendUsersMessageResponsePayload(it) }
        return builder.build()
    }

}
