package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateApplicationSettingsResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateApplicationSettingsOperationDeserializer : HttpDeserialize<UpdateApplicationSettingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateApplicationSettingsResponse {
        // A non-success status goes to the error path and is never parsed as settings.
        if (!response.status.isSuccess()) throwUpdateApplicationSettingsError(context, response)

        val builder = UpdateApplicationSettingsResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, applicationSettingsResource is left unset in the built response.
        if (payload != null) {
            builder.applicationSettingsResource = deserializeApplicationSettingsResourcePayload(payload)
        }
        return builder.build()
    }
}
