/*
 * Executes DeleteEmailChannel as a single round trip and hands back the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteEmailChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteEmailChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The same request object is forwarded unchanged; how it becomes an HTTP message is decided
 * entirely by the operation passed in.
 */
internal suspend fun roundTripDeleteEmailChannel(operation: SdkHttpOperation<DeleteEmailChannelRequest, DeleteEmailChannelResponse>, client: DefaultPinpointClient, request: DeleteEmailChannelRequest): DeleteEmailChannelResponse = operation.roundTrip(client.client, request)
