package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetGcmChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.GetGcmChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Internal API to make a request to the `getGcmChannel` operation.
 */
internal suspend fun DefaultPinpointClient.getGcmChannel(
    op: SdkHttpOperation<GetGcmChannelRequest, GetGcmChannelResponse>,
    request: GetGcmChannelRequest
): GetGcmChannelResponse = op.roundTrip(
    client,
    request
)
