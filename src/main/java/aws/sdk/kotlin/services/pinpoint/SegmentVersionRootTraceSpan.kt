/*
 * Executes one GetSegmentVersion request through a prepared operation and returns the typed
 * result.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetSegmentVersionRequest
import aws.sdk.kotlin.services.pinpoint.model.GetSegmentVersionResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The result is whatever roundTrip gets back over client.client; this function adds no handling of
 * its own, so any exception reaches the caller.
 */
internal suspend fun getSegmentVersionRootTraceSpan(
    operation: SdkHttpOperation<GetSegmentVersionRequest, GetSegmentVersionResponse>,
    client: DefaultPinpointClient,
    request: GetSegmentVersionRequest,
): GetSegmentVersionResponse =
    operation.roundTrip(client.client, request)
