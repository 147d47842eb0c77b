/*
 * Sends DeleteAdmChannel by running a caller-built operation and its request through the client's
 * client handler with roundTrip.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteAdmChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteAdmChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The function holds no state. It adds no steps before or after roundTrip, so the returned
 * response and any thrown error come directly from that call.
 */
internal suspend fun DefaultPinpointClient.deleteAdmChannelRoundTrip(operation: SdkHttpOperation<DeleteAdmChannelRequest, DeleteAdmChannelResponse>, request: DeleteAdmChannelRequest): DeleteAdmChannelResponse  {
    val handler = client
    return operation.roundTrip(handler, request)
}
