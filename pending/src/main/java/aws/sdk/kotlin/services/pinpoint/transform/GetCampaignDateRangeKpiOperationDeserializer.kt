package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetCampaignDateRangeKpiResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for GetCampaignDateRangeKpi
 */
class GetCampaignDateRangeKpiOperationDeserializer : HttpDeserialize<GetCampaignDateRangeKpiResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetCampaignDateRangeKpiResponse {
        // A non-success status never returns here, because the error function always throws.
        if (!response.status.isSuccess()) throwGetCampaignDateRangeKpiError(context, response)

        val builder = GetCampaignDateRangeKpiResponse.Builder()
        val body = response.body.readAll()
        // With no body, the payload field stays unset and the response is still built.
        if (body != null) {
            builder.campaignDateRangeKpiResponse = deserializeCampaignDateRangeKpiResponsePayload(body)
        }
        return builder.build()
    }
}
