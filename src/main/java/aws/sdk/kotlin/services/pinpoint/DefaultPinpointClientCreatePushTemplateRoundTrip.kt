/*
 * Sends one CreatePushTemplate call: the caller passes an HTTP operation it has already built,
 * plus the request, and this extension runs it through the client's handler.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.CreatePushTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.CreatePushTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The client's client property is the handler for the round trip. The caller suspends until it
 * ends. Nothing is caught here, so failures reach the caller.
 */
internal suspend fun DefaultPinpointClient.createPushTemplateRoundTrip(operation: SdkHttpOperation<CreatePushTemplateRequest, CreatePushTemplateResponse>, request: CreatePushTemplateRequest): CreatePushTemplateResponse  {
    val handler = client
    return operation.roundTrip(handler, request)
}
