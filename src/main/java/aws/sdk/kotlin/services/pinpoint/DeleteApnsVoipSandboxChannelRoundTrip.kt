/*
 * Executes a DeleteApnsVoipSandboxChannel request over HTTP and returns the decoded
 * DeleteApnsVoipSandboxChannelResponse.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsVoipSandboxChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsVoipSandboxChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The operation's request and response types must match this request, which the generic parameters
 * enforce at compile time; the `client` property of the DefaultPinpointClient carries the call.
 */
internal suspend fun roundTripDeleteApnsVoipSandboxChannel(operation: SdkHttpOperation<DeleteApnsVoipSandboxChannelRequest, DeleteApnsVoipSandboxChannelResponse>, client: DefaultPinpointClient, request: DeleteApnsVoipSandboxChannelRequest): DeleteApnsVoipSandboxChannelResponse = operation.roundTrip(client.client, request)
