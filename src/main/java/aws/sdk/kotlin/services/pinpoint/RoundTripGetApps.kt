/*
 * Executes a GetApps call by handing the operation and request to roundTrip together with this
 * client's handler, suspending until the typed response is available.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetAppsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetAppsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 *  Runs the GetApps operation through the client's handler.
 */
internal suspend fun DefaultPinpointClient.roundTripGetApps(operation: SdkHttpOperation<GetAppsRequest, GetAppsResponse>, request: GetAppsRequest): GetAppsResponse {
    // The handler is this client's client property, the same one shared by the other round-trip
    // helpers.
    val handler = this.client
    // Suspends until roundTrip finishes; errors from sending or decoding propagate straight to the
    // caller.
    return operation.roundTrip(handler, request)
}
