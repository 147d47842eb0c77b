/*
 * Runs one UpdateSmsTemplate call, round-tripping the stored operation through the client's
 * handler with the stored request.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.UpdateSmsTemplateRequest
import aws.sdk.kotlin.services.pinpoint.model.UpdateSmsTemplateResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal class UpdateSmsTemplateRootTraceSpan(
    private val operation: SdkHttpOperation<UpdateSmsTemplateRequest, UpdateSmsTemplateResponse>,
    private val client: DefaultPinpointClient,
    private val request: UpdateSmsTemplateRequest,
) {
    suspend operator fun invoke(): UpdateSmsTemplateResponse {
        // The client's handler is fetched at call time; failures from roundTrip are left for the
        // caller to handle.
        val handler = client.client
        return operation.roundTrip(handler, request)
    }
}
