package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetImportJobsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetImportJobsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Internal API to make a request to the `getImportJobs` operation.
 */
internal suspend fun DefaultPinpointClient.getImportJobs(
    op: SdkHttpOperation<GetImportJobsRequest, GetImportJobsResponse>,
    request: GetImportJobsRequest
): GetImportJobsResponse = op.roundTrip(
    client,
    request
)
