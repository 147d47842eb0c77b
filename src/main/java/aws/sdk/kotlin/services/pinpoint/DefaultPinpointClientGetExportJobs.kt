package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetExportJobsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetExportJobsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Internal API to make a request to the `getExportJobs` operation.
 */
internal suspend fun DefaultPinpointClient.getExportJobs(
    op: SdkHttpOperation<GetExportJobsRequest, GetExportJobsResponse>,
    request: GetExportJobsRequest
): GetExportJobsResponse = op.roundTrip(
    client,
    request
)
