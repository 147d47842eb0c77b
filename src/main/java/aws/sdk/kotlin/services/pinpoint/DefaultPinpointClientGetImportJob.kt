package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetImportJobRequest
import aws.sdk.kotlin.services.pinpoint.model.GetImportJobResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Internal API to make a request to the `getImportJob` operation.
 */
internal suspend fun DefaultPinpointClient.getImportJob(
    op: SdkHttpOperation<GetImportJobRequest, GetImportJobResponse>,
    request: GetImportJobRequest
): GetImportJobResponse = op.roundTrip(
    client,
    request
)
