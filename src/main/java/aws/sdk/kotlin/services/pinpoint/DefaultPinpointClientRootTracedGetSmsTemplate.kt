/*
 * Executes a GetSmsTemplate call by handing the client, as an HTTP handler, to the caller's
 * operation and returning whatever response it decodes.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetSmsTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.GetSmsTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpCall
import aws.smithy.kotlin.runtime.io.Handler

/**
 * Sends a GetSmsTemplate request through the client's handler and returns the response.
 *
 * @param params request parameters.
 */
internal suspend fun DefaultPinpointClient.rootTracedGetSmsTemplate(
    operation: SdkHttpOperation<GetSmsTemplateRequest, GetSmsTemplateResponse>,
    params: GetSmsTemplateRequest
): GetSmsTemplateResponse {

    // The cast verifies just the raw Handler type, because its generic parameters are erased at
    // runtime.
    val handler = client as Handler<OperationRequest<HttpRequestBuilder>, HttpCall>

    // Suspends for the full round trip, and errors raised there are not caught in this function.
    val result = operation.roundTrip(handler, params)

    return result
}
