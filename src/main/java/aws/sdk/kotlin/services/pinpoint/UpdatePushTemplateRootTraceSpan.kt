/*
 * Sends one UpdatePushTemplate request: invoke hands the stored request and the client's handler
 * to roundTrip on the stored operation and returns its response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.UpdatePushTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.UpdatePushTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal class UpdatePushTemplateRootTraceSpan(
    private val operation: SdkHttpOperation<UpdatePushTemplateRequest, UpdatePushTemplateResponse>,
    private val client: DefaultPinpointClient,
    private val request: UpdatePushTemplateRequest,
) {
    /**
     * Suspending, so callers need a coroutine; calling it twice sends the same request twice.
     */
    suspend operator fun invoke(): UpdatePushTemplateResponse {
        val handler = client.client
        return operation.roundTrip(handler, request)
    }
}
