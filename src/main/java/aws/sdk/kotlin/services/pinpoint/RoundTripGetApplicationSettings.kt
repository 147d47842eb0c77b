/*
 * Executes a GetApplicationSettings call by passing the prepared operation, this client's handler
 * and the request to the runtime's roundTrip, then returning the typed response it yields.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetApplicationSettingsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetApplicationSettingsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 *  Runs the GetApplicationSettings operation through the client's handler.
 */
internal suspend fun DefaultPinpointClient.roundTripGetApplicationSettings(operation: SdkHttpOperation<GetApplicationSettingsRequest, GetApplicationSettingsResponse>, request: GetApplicationSettingsRequest): GetApplicationSettingsResponse {
    // The handler comes from this client's own client property, so callers only supply the
    // operation and request.
    val handler = this.client
    // Nothing is caught here, so any exception raised while executing the operation propagates
    // unchanged to the caller.
    return operation.roundTrip(handler, request)
}
