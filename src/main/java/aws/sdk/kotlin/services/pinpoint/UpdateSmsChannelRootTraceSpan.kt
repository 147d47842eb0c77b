/*
 * Performs one UpdateSmsChannel request; all three inputs are fixed at construction, and invoke
 * only joins them in a roundTrip call.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.UpdateSmsChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.UpdateSmsChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal class UpdateSmsChannelRootTraceSpan(
    private val operation: SdkHttpOperation<UpdateSmsChannelRequest, UpdateSmsChannelResponse>,
    private val client: DefaultPinpointClient,
    private val request: UpdateSmsChannelRequest,
) {
    /**
     * Must be called from a coroutine; each call runs a new round trip and returns its response.
     */
    suspend operator fun invoke(): UpdateSmsChannelResponse {
        val handler = client.client
        return operation.roundTrip(handler, request)
    }
}
