/*
 * Runs a prepared GetSegmentExportJobs operation against the Pinpoint client and returns its
 * response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetSegmentExportJobsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetSegmentExportJobsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The response comes straight from roundTrip over client.client; the request passes through
 * untouched, and any exception the call throws is not caught here.
 */
internal suspend fun getSegmentExportJobsRootTraceSpan(
    operation: SdkHttpOperation<GetSegmentExportJobsRequest, GetSegmentExportJobsResponse>,
    client: DefaultPinpointClient,
    request: GetSegmentExportJobsRequest,
): GetSegmentExportJobsResponse =
    operation.roundTrip(client.client, request)
