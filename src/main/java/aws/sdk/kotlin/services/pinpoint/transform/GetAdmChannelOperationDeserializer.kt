/*
 * Turns the HTTP response of the GetAdmChannel call into a GetAdmChannelResponse. A non-success
 * status is handed to the error thrower; otherwise the full body is read and parsed into the
 * admChannelResponse property.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetAdmChannelResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAdmChannelOperationDeserializer : HttpDeserialize<GetAdmChannelResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAdmChannelResponse {
        // throwGetAdmChannelError returns Nothing, so a failed status never reaches the builder.
        if (!response.status.isSuccess()) {
            throwGetAdmChannelError(context, response)
        }

        val builder = GetAdmChannelResponse.Builder()
        // If readAll yields null, admChannelResponse stays unset on the built response.
        response.body.readAll()?.let { builder.admChannelResponse = deserializeAdmChannelResponsePayload(it) }
        return builder.build()
    }
}
