/*
 * Carries a DeleteBaiduChannel request to the service and returns the response that the operation
 * decodes.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteBaiduChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteBaiduChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Must be called from a coroutine, since roundTrip suspends while the HTTP exchange runs; the
 * operation supplies every request-specific step.
 */
internal suspend fun roundTripDeleteBaiduChannel(operation: SdkHttpOperation<DeleteBaiduChannelRequest, DeleteBaiduChannelResponse>, client: DefaultPinpointClient, request: DeleteBaiduChannelRequest): DeleteBaiduChannelResponse = operation.roundTrip(client.client, request)
