/*
 * Runs one UpdateJourneyState call by round-tripping the stored operation through the client's
 * handler with the stored request.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.UpdateJourneyStateRequest
import aws.sdk.kotlin.services.pinpoint.model.UpdateJourneyStateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal class UpdateJourneyStateRootTraceSpan(
    private val operation: SdkHttpOperation<UpdateJourneyStateRequest, UpdateJourneyStateResponse>,
    private val client: DefaultPinpointClient,
    private val request: UpdateJourneyStateRequest,
) {
    suspend operator fun invoke(): UpdateJourneyStateResponse {
        // Nothing here catches errors, so any failure from roundTrip reaches the caller of invoke.
        val handler = client.client
        return operation.roundTrip(handler, request)
    }
}
