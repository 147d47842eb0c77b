/*
 * Sends one GetCampaignVersions request via roundTrip on the HTTP client held by the given
 * DefaultPinpointClient, returning the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetCampaignVersionsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetCampaignVersionsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal suspend fun getCampaignVersionsRootTraceSpan(
    op: SdkHttpOperation<GetCampaignVersionsRequest, GetCampaignVersionsResponse>,
    client: DefaultPinpointClient,
    req: GetCampaignVersionsRequest,
): GetCampaignVersionsResponse {
    val pipeline = client.client
    // Failures from the round trip propagate uncaught to the caller.
    return op.roundTrip(pipeline, req)
}
