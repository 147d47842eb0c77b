/*
 * Executes a GetCampaignActivities call: the caller provides the operation and request, this
 * helper adds the client's handler, and roundTrip produces the typed response, suspending until it
 * is ready.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetCampaignActivitiesRequest
import aws.sdk.kotlin.services.pinpoint.model.GetCampaignActivitiesResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 *  Runs the GetCampaignActivities operation through the client's handler.
 */
internal suspend fun DefaultPinpointClient.roundTripGetCampaignActivities(operation: SdkHttpOperation<GetCampaignActivitiesRequest, GetCampaignActivitiesResponse>, request: GetCampaignActivitiesRequest): GetCampaignActivitiesResponse {
    // Taken from this client's client property, so every call made through this client uses its
    // handler.
    val handler = this.client
    // Returns roundTrip's result directly; any exception it throws is not caught here and reaches
    // the caller.
    return operation.roundTrip(handler, request)
}
