/*
 * Executes a GetSegments call by passing the client, viewed as an HTTP handler, to the caller's
 * operation and returning its output as is.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetSegmentsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetSegmentsResponse
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpCall
import aws.smithy.kotlin.runtime.io.Handler

/**
 * Sends a GetSegments request through the client's handler and returns the response.
 *
 * @param params request parameters.
 */
internal suspend fun DefaultPinpointClient.rootTracedGetSegments(
    operation: SdkHttpOperation<GetSegmentsRequest, GetSegmentsResponse>,
    params: GetSegmentsRequest
): GetSegmentsResponse {

    // Only the raw Handler type is checked here, because the generic arguments are erased at
    // runtime.
    val handler = client as Handler<OperationRequest<HttpRequestBuilder>, HttpCall>

    // Suspends for the whole exchange; nothing here catches a failure, so it propagates to the
    // caller.
    val result = operation.roundTrip(handler, params)

    return result
}
