/*
 * Executes a GetVoiceTemplate call, with the client acting as the HTTP handler for an operation
 * the caller supplies, and returns the decoded output with no change.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetVoiceTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.GetVoiceTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpCall
import aws.smithy.kotlin.runtime.io.Handler

/**
 * Sends a GetVoiceTemplate request through the client's handler and returns the response.
 *
 * @param params request parameters.
 */
internal suspend fun DefaultPinpointClient.rootTracedGetVoiceTemplate(
    operation: SdkHttpOperation<GetVoiceTemplateRequest, GetVoiceTemplateResponse>,
    params: GetVoiceTemplateRequest
): GetVoiceTemplateResponse {

    // At runtime only the raw Handler type is verified, because its type arguments are erased.
    val handler = client as Handler<OperationRequest<HttpRequestBuilder>, HttpCall>

    // Suspends until the round trip ends, and failures propagate to the caller because nothing
    // here catches them.
    val result = operation.roundTrip(handler, params)

    return result
}
