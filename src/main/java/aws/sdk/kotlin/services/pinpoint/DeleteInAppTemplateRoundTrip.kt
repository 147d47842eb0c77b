/*
 * Runs a prebuilt in-app template delete operation through the Pinpoint client's HTTP client and
 * returns the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteInAppTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteInAppTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The generic types force op and input to share DeleteInAppTemplateRequest. Exceptions from
 * roundTrip propagate unchanged to the caller.
 */
internal suspend fun DefaultPinpointClient.deleteInAppTemplateRoundTrip(
    op: SdkHttpOperation<DeleteInAppTemplateRequest, DeleteInAppTemplateResponse>,
    input: DeleteInAppTemplateRequest,
): DeleteInAppTemplateResponse =
    op.roundTrip(client, input)
