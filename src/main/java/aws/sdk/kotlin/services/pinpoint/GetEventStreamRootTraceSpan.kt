/*
 * Runs one GetEventStream call: the given operation sends the request over the service client's
 * HTTP client via roundTrip and yields the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetEventStreamRequest
import aws.sdk.kotlin.services.pinpoint.model.GetEventStreamResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal suspend fun getEventStreamRootTraceSpan(
    op: SdkHttpOperation<GetEventStreamRequest, GetEventStreamResponse>,
    client: DefaultPinpointClient,
    req: GetEventStreamRequest,
): GetEventStreamResponse {
    val pipeline = client.client
    // Suspends until the round trip finishes.
    return op.roundTrip(pipeline, req)
}
