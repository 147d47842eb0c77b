package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetApplicationDateRangeKpiResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetApplicationDateRangeKpiOperationDeserializer : HttpDeserialize<GetApplicationDateRangeKpiResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetApplicationDateRangeKpiResponse {
        // Non-success statuses go to the error path, so the code below handles only success
        // responses.
        if (!response.status.isSuccess()) throwGetApplicationDateRangeKpiError(context, response)

        val builder = GetApplicationDateRangeKpiResponse.Builder()
        // A null body leaves the payload member unset; otherwise the whole body is decoded as that
        // single member.
        response.body.readAll()?.let {
            builder.applicationDateRangeKpiResponse = deserializeApplicationDateRangeKpiResponsePayload(it)
        }
        return builder.build()
    }
}
