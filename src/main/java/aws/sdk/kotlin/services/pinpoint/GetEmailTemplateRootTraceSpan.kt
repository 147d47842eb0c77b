/*
 * Runs a GetEmailTemplate operation by passing its request, together with the HTTP client owned by
 * the service client, to roundTrip.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetEmailTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.GetEmailTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal suspend fun getEmailTemplateRootTraceSpan(
    op: SdkHttpOperation<GetEmailTemplateRequest, GetEmailTemplateResponse>,
    client: DefaultPinpointClient,
    req: GetEmailTemplateRequest,
): GetEmailTemplateResponse {
    // Read on each call rather than cached here.
    val pipeline = client.client
    return op.roundTrip(pipeline, req)
}
