/*
 * Executes a GetCampaigns operation by giving roundTrip the request and the wrapped client's HTTP
 * pipeline.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetCampaignsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetCampaignsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal suspend fun getCampaignsRootTraceSpan(
    op: SdkHttpOperation<GetCampaignsRequest, GetCampaignsResponse>,
    client: DefaultPinpointClient,
    req: GetCampaignsRequest,
): GetCampaignsResponse {
    // Nothing from the outer client besides this inner client is used.
    val pipeline = client.client
    return op.roundTrip(pipeline, req)
}
