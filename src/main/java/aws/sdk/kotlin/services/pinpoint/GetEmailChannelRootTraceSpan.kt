/*
 * Delivers a GetEmailChannel request: roundTrip runs the operation end to end on the HTTP client
 * that DefaultPinpointClient holds.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetEmailChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.GetEmailChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal suspend fun getEmailChannelRootTraceSpan(
    op: SdkHttpOperation<GetEmailChannelRequest, GetEmailChannelResponse>,
    client: DefaultPinpointClient,
    req: GetEmailChannelRequest,
): GetEmailChannelResponse {
    val pipeline = client.client
    // The response comes back as-is, with no further checks.
    return op.roundTrip(pipeline, req)
}
