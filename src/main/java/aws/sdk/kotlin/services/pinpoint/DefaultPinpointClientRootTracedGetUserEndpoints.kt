/*
 * Executes a GetUserEndpoints call, using the client as the HTTP handler for an operation the
 * caller builds and returning the decoded output as it is.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetUserEndpointsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetUserEndpointsResponse
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpCall
import aws.smithy.kotlin.runtime.io.Handler

/**
 * Sends a GetUserEndpoints request through the client's handler and returns the response.
 *
 * @param params request parameters.
 */
internal suspend fun DefaultPinpointClient.rootTracedGetUserEndpoints(
    operation: SdkHttpOperation<GetUserEndpointsRequest, GetUserEndpointsResponse>,
    params: GetUserEndpointsRequest
): GetUserEndpointsResponse {

    // Only the raw Handler type is checked when this runs, because the type arguments are erased.
    val handler = client as Handler<OperationRequest<HttpRequestBuilder>, HttpCall>

    // Suspends until the round trip finishes, and any exception from it reaches the caller
    // unhandled.
    val result = operation.roundTrip(handler, params)

    return result
}
