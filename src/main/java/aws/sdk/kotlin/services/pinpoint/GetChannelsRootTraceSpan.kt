/*
 * Performs GetChannels by running the given operation with roundTrip over the service client's
 * HTTP client and returning its typed result.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetChannelsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetChannelsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal suspend fun getChannelsRootTraceSpan(
    op: SdkHttpOperation<GetChannelsRequest, GetChannelsResponse>,
    client: DefaultPinpointClient,
    req: GetChannelsRequest,
): GetChannelsResponse {
    val pipeline = client.client
    // Any exception from roundTrip passes straight through.
    return op.roundTrip(pipeline, req)
}
