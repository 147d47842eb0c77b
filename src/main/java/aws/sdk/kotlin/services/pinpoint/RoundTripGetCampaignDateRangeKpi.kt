/*
 * Executes a GetCampaignDateRangeKpi call by handing the prepared operation, this client's handler
 * and the request to roundTrip, and returning the typed KPI response once the suspended call
 * completes.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetCampaignDateRangeKpiRequest
import aws.sdk.kotlin.services.pinpoint.model.GetCampaignDateRangeKpiResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 *  Runs the GetCampaignDateRangeKpi operation through the client's handler.
 */
internal suspend fun DefaultPinpointClient.roundTripGetCampaignDateRangeKpi(operation: SdkHttpOperation<GetCampaignDateRangeKpiRequest, GetCampaignDateRangeKpiResponse>, request: GetCampaignDateRangeKpiRequest): GetCampaignDateRangeKpiResponse {
    // The handler is not a parameter; it is read from this client's client property.
    val handler = this.client
    // Suspends until roundTrip completes; failures while executing the operation propagate
    // unchanged, since nothing here catches them.
    return operation.roundTrip(handler, request)
}
