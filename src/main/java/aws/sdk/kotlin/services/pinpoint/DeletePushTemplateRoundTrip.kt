/*
 * Runs a prebuilt push-template delete operation through the Pinpoint client's HTTP client and
 * returns the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeletePushTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.DeletePushTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Being internal and an extension, this is reachable only through a DefaultPinpointClient in this
 * module. Errors from roundTrip propagate unchanged.
 */
internal suspend fun DefaultPinpointClient.deletePushTemplateRoundTrip(
    op: SdkHttpOperation<DeletePushTemplateRequest, DeletePushTemplateResponse>,
    input: DeletePushTemplateRequest,
): DeletePushTemplateResponse =
    op.roundTrip(client, input)
