/*
 * Performs DeleteApnsChannel. The prepared operation and request go to roundTrip, and the client's
 * client property is the handler.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Like its sibling functions, this only forwards. It suspends until roundTrip ends, then returns
 * DeleteApnsChannelResponse or lets the failure propagate.
 */
internal suspend fun DefaultPinpointClient.deleteApnsChannelRoundTrip(operation: SdkHttpOperation<DeleteApnsChannelRequest, DeleteApnsChannelResponse>, request: DeleteApnsChannelRequest): DeleteApnsChannelResponse  {
    val handler = client
    return operation.roundTrip(handler, request)
}
