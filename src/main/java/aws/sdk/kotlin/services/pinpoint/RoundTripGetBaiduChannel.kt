/*
 * Executes a GetBaiduChannel call by passing the given operation and request, along with this
 * client's handler, to roundTrip, and returns the decoded GetBaiduChannelResponse.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetBaiduChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.GetBaiduChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 *  Runs the GetBaiduChannel operation through the client's handler.
 */
internal suspend fun DefaultPinpointClient.roundTripGetBaiduChannel(operation: SdkHttpOperation<GetBaiduChannelRequest, GetBaiduChannelResponse>, request: GetBaiduChannelRequest): GetBaiduChannelResponse {
    // Read on each call from this client rather than received as a parameter.
    val handler = this.client
    // The operation, built by the caller, supplies the request and response types; this line only
    // runs it and returns its result, letting failures propagate.
    return operation.roundTrip(handler, request)
}
