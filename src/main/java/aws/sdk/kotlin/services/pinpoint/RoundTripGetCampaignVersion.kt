/*
 * Executes a GetCampaignVersion call by giving roundTrip the operation, this client's handler and
 * the request, then returning the decoded GetCampaignVersionResponse to the caller.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetCampaignVersionRequest
import aws.sdk.kotlin.services.pinpoint.model.GetCampaignVersionResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 *  Runs the GetCampaignVersion operation through the client's handler.
 */
internal suspend fun DefaultPinpointClient.roundTripGetCampaignVersion(operation: SdkHttpOperation<GetCampaignVersionRequest, GetCampaignVersionResponse>, request: GetCampaignVersionRequest): GetCampaignVersionResponse {
    // Comes from this client's client property, so the caller does not pass a handler.
    val handler = this.client
    // The result of roundTrip is returned as is; any exception it raises reaches the caller
    // without being caught or wrapped.
    return operation.roundTrip(handler, request)
}
