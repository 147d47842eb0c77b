package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetInAppTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.GetInAppTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Internal API to make a request to the `getInAppTemplate` operation.
 */
internal suspend fun DefaultPinpointClient.getInAppTemplate(
    op: SdkHttpOperation<GetInAppTemplateRequest, GetInAppTemplateResponse>,
    request: GetInAppTemplateRequest
): GetInAppTemplateResponse = op.roundTrip(
    client,
    request
)
