/*
 * Executes one GetSegment request through a prepared operation and returns the typed result.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetSegmentRequest
import aws.sdk.kotlin.services.pinpoint.model.GetSegmentResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * roundTrip runs on the client's inner client.client and suspends until it finishes; failures are
 * not caught and reach the caller.
 */
internal suspend fun getSegmentRootTraceSpan(
    operation: SdkHttpOperation<GetSegmentRequest, GetSegmentResponse>,
    client: DefaultPinpointClient,
    request: GetSegmentRequest,
): GetSegmentResponse =
    operation.roundTrip(client.client, request)
