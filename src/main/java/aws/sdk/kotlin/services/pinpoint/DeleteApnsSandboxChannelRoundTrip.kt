/*
 * Sends a DeleteApnsSandboxChannel request through its prepared HTTP operation and returns the
 * typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsSandboxChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteApnsSandboxChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Takes the operation already built for this request type, so its serialization and
 * deserialization steps come from the caller; it runs on the client's own HTTP client.
 */
internal suspend fun roundTripDeleteApnsSandboxChannel(operation: SdkHttpOperation<DeleteApnsSandboxChannelRequest, DeleteApnsSandboxChannelResponse>, client: DefaultPinpointClient, request: DeleteApnsSandboxChannelRequest): DeleteApnsSandboxChannelResponse = operation.roundTrip(client.client, request)
