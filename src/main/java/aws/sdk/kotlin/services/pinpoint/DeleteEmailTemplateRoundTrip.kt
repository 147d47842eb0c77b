/*
 * Runs a prebuilt email-template delete operation through the Pinpoint client's HTTP client and
 * hands back the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteEmailTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteEmailTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The generic types force the operation and request to match. Nothing is caught, so any exception
 * from roundTrip reaches the caller unchanged.
 */
internal suspend fun DefaultPinpointClient.deleteEmailTemplateRoundTrip(
    op: SdkHttpOperation<DeleteEmailTemplateRequest, DeleteEmailTemplateResponse>,
    input: DeleteEmailTemplateRequest,
): DeleteEmailTemplateResponse =
    op.roundTrip(client, input)
