package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetExportJobRequest
import aws.sdk.kotlin.services.pinpoint.model.GetExportJobResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Internal API to make a request to the `getExportJob` operation.
 */
internal suspend fun DefaultPinpointClient.getExportJob(
    op: SdkHttpOperation<GetExportJobRequest, GetExportJobResponse>,
    request: GetExportJobRequest
): GetExportJobResponse = op.roundTrip(
    client,
    request
)
