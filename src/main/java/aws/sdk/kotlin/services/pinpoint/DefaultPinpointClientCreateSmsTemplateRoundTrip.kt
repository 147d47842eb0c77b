/*
 * Runs a CreateSmsTemplate call by passing a prepared operation and request to roundTrip, with the
 * client's client property as the handler.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.CreateSmsTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.CreateSmsTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * It adds no retry, logging or error handling of its own. The typed response, or any thrown
 * failure, comes straight from roundTrip.
 */
internal suspend fun DefaultPinpointClient.createSmsTemplateRoundTrip(operation: SdkHttpOperation<CreateSmsTemplateRequest, CreateSmsTemplateResponse>, request: CreateSmsTemplateRequest): CreateSmsTemplateResponse  {
    val handler = client
    return operation.roundTrip(handler, request)
}
