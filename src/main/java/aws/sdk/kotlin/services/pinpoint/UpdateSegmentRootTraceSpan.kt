/*
 * Carries out one UpdateSegment call by passing the constructor's request and the client's handler
 * to roundTrip on the constructor's operation.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.UpdateSegmentRequest
import aws.sdk.kotlin.services.pinpoint.model.UpdateSegmentResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal class UpdateSegmentRootTraceSpan(
    private val operation: SdkHttpOperation<UpdateSegmentRequest, UpdateSegmentResponse>,
    private val client: DefaultPinpointClient,
    private val request: UpdateSegmentRequest,
) {
    suspend operator fun invoke(): UpdateSegmentResponse {
        val handler = client.client
        // The response roundTrip yields is returned as is, and its exceptions are not caught.
        return operation.roundTrip(handler, request)
    }
}
