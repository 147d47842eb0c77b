/*
 * Executes a prepared GetPushTemplate operation for one request and returns its typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetPushTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.GetPushTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Suspends inside roundTrip using the client's inner client.client; nothing is caught, so any
 * failure propagates to the caller.
 */
internal suspend fun getPushTemplateRootTraceSpan(
    operation: SdkHttpOperation<GetPushTemplateRequest, GetPushTemplateResponse>,
    client: DefaultPinpointClient,
    request: GetPushTemplateRequest,
): GetPushTemplateResponse =
    operation.roundTrip(client.client, request)
