/*
 * Handles CreateVoiceTemplate the same way as the other create calls: the prepared operation and
 * request go to roundTrip, using the client's client handler.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.CreateVoiceTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.CreateVoiceTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The function suspends for the whole round trip. It returns the CreateVoiceTemplateResponse
 * unchanged and lets any exception pass through untouched.
 */
internal suspend fun DefaultPinpointClient.createVoiceTemplateRoundTrip(operation: SdkHttpOperation<CreateVoiceTemplateRequest, CreateVoiceTemplateResponse>, request: CreateVoiceTemplateRequest): CreateVoiceTemplateResponse  {
    val handler = client
    return operation.roundTrip(handler, request)
}
