/*
 * Executes a single UpdateRecommenderConfiguration operation, pairing the operation and request
 * given at construction with the HTTP handler held by the client.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.UpdateRecommenderConfigurationRequest
import aws.sdk.kotlin.services.pinpoint.model.UpdateRecommenderConfigurationResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal class UpdateRecommenderConfigurationRootTraceSpan(
    private val operation: SdkHttpOperation<UpdateRecommenderConfigurationRequest, UpdateRecommenderConfigurationResponse>,
    private val client: DefaultPinpointClient,
    private val request: UpdateRecommenderConfigurationRequest,
) {
    suspend operator fun invoke(): UpdateRecommenderConfigurationResponse {
        // The handler is read from the client on every invoke, not captured at construction;
        // errors thrown by roundTrip propagate unchanged.
        val handler = client.client
        return operation.roundTrip(handler, request)
    }
}
