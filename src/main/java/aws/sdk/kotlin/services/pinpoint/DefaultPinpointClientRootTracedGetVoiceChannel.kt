/*
 * Executes a GetVoiceChannel call by treating the client as the HTTP handler for the caller's
 * operation, then passes back the decoded response unchanged.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetVoiceChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.GetVoiceChannelResponse
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpCall
import aws.smithy.kotlin.runtime.io.Handler

/**
 * Sends a GetVoiceChannel request through the client's handler and returns the response.
 *
 * @param params request parameters.
 */
internal suspend fun DefaultPinpointClient.rootTracedGetVoiceChannel(
    operation: SdkHttpOperation<GetVoiceChannelRequest, GetVoiceChannelResponse>,
    params: GetVoiceChannelRequest
): GetVoiceChannelResponse {

    // The cast checks only the raw Handler type, because generic arguments are erased at runtime.
    val handler = client as Handler<OperationRequest<HttpRequestBuilder>, HttpCall>

    // Suspends during the exchange, and any exception it throws is left for the caller to handle.
    val result = operation.roundTrip(handler, params)

    return result
}
