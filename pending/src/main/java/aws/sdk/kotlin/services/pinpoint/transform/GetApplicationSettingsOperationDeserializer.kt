package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetApplicationSettingsResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetApplicationSettingsOperationDeserializer : HttpDeserialize<GetApplicationSettingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetApplicationSettingsResponse {
        // Non-success statuses never reach the builder, because the error function always throws.
        if (!response.status.isSuccess()) throwGetApplicationSettingsError(context, response)

        val builder = GetApplicationSettingsResponse.Builder()
        // The payload field is set only when readAll returns a non-null body; otherwise it stays
        // unset in the built response.
        response.body.readAll()?.let { builder.applicationSettingsResource = deserializeApplicationSettingsResourcePayload(it) }
        return builder.build()
    }
}
