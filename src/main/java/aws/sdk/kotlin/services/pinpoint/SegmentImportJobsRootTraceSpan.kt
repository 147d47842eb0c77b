/*
 * Runs a prepared GetSegmentImportJobs operation against the Pinpoint client and returns its
 * response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetSegmentImportJobsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetSegmentImportJobsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * roundTrip suspends until client.client returns a response; the request goes through unmodified,
 * and any thrown error is passed on to the caller.
 */
internal suspend fun getSegmentImportJobsRootTraceSpan(
    operation: SdkHttpOperation<GetSegmentImportJobsRequest, GetSegmentImportJobsResponse>,
    client: DefaultPinpointClient,
    request: GetSegmentImportJobsRequest,
): GetSegmentImportJobsResponse =
    operation.roundTrip(client.client, request)
