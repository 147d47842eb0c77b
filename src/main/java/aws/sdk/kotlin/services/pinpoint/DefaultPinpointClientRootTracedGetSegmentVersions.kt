/*
 * Executes a GetSegmentVersions call by using the client as the HTTP handler for an operation the
 * caller builds, then returns its decoded output unchanged.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetSegmentVersionsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetSegmentVersionsResponse
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpCall
import aws.smithy.kotlin.runtime.io.Handler

/**
 * Sends a GetSegmentVersions request through the client's handler and returns the response.
 *
 * @param params request parameters.
 */
internal suspend fun DefaultPinpointClient.rootTracedGetSegmentVersions(
    operation: SdkHttpOperation<GetSegmentVersionsRequest, GetSegmentVersionsResponse>,
    params: GetSegmentVersionsRequest
): GetSegmentVersionsResponse {

    // The cast checks only the raw Handler type, because its generic arguments are erased at
    // runtime.
    val handler = client as Handler<OperationRequest<HttpRequestBuilder>, HttpCall>

    // Suspends until the round trip ends, and any exception it throws reaches the caller uncaught.
    val result = operation.roundTrip(handler, params)

    return result
}
