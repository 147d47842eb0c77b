/*
 * Performs one DeleteApnsVoipChannel call and yields its response object.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsVoipChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsVoipChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Delegates entirely to the runtime's roundTrip, which suspends the coroutine until the response
 * arrives; any failure it raises passes straight to the caller.
 */
internal suspend fun roundTripDeleteApnsVoipChannel(operation: SdkHttpOperation<DeleteApnsVoipChannelRequest, DeleteApnsVoipChannelResponse>, client: DefaultPinpointClient, request: DeleteApnsVoipChannelRequest): DeleteApnsVoipChannelResponse = operation.roundTrip(client.client, request)
