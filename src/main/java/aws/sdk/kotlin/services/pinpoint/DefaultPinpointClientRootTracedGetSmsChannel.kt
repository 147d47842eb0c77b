/*
 * Executes a GetSmsChannel call: the client serves as the HTTP handler for an operation the caller
 * provides, and the decoded response comes back unchanged.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetSmsChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.GetSmsChannelResponse
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpCall
import aws.smithy.kotlin.runtime.io.Handler

/**
 * Sends a GetSmsChannel request through the client's handler and returns the response.
 *
 * @param params request parameters.
 */
internal suspend fun DefaultPinpointClient.rootTracedGetSmsChannel(
    operation: SdkHttpOperation<GetSmsChannelRequest, GetSmsChannelResponse>,
    params: GetSmsChannelRequest
): GetSmsChannelResponse {

    // Runtime checking covers only the Handler interface itself, since its type arguments are
    // erased.
    val handler = client as Handler<OperationRequest<HttpRequestBuilder>, HttpCall>

    // Suspends until the exchange completes, and any thrown exception passes straight to the
    // caller.
    val result = operation.roundTrip(handler, params)

    return result
}
