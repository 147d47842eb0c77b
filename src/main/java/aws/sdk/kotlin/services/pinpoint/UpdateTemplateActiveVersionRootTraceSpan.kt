/*
 * Sends a single UpdateTemplateActiveVersion request: the operation, client and request passed in
 * are combined in one roundTrip call whose response invoke returns.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.UpdateTemplateActiveVersionRequest
import aws.sdk.kotlin.services.pinpoint.model.UpdateTemplateActiveVersionResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal class UpdateTemplateActiveVersionRootTraceSpan(
    private val operation: SdkHttpOperation<UpdateTemplateActiveVersionRequest, UpdateTemplateActiveVersionResponse>,
    private val client: DefaultPinpointClient,
    private val request: UpdateTemplateActiveVersionRequest,
) {
    /**
     * Suspends during the round trip; repeated calls resend the request, and this class neither
     * catches nor retries failures.
     */
    suspend operator fun invoke(): UpdateTemplateActiveVersionResponse {
        val handler = client.client
        return operation.roundTrip(handler, request)
    }
}
