/*
 * Executes a GetCampaign call by running the supplied operation with this client's handler through
 * roundTrip, suspending the caller until the GetCampaignResponse is produced.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetCampaignRequest
import aws.sdk.kotlin.services.pinpoint.model.GetCampaignResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 *  Runs the GetCampaign operation through the client's handler.
 */
internal suspend fun DefaultPinpointClient.roundTripGetCampaign(operation: SdkHttpOperation<GetCampaignRequest, GetCampaignResponse>, request: GetCampaignRequest): GetCampaignResponse {
    // The handler is this client's client property, passed unchanged to roundTrip.
    val handler = this.client
    // No retry or error handling happens at this level; exceptions from roundTrip reach the caller
    // as thrown.
    return operation.roundTrip(handler, request)
}
