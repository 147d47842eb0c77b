/*
 * Sends one GetRecommenderConfiguration request through a prepared operation and returns the
 * deserialized response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetRecommenderConfigurationRequest
import aws.sdk.kotlin.services.pinpoint.model.GetRecommenderConfigurationResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The operation must already be built for these request and response types; roundTrip runs it on
 * client.client and suspends until the response arrives.
 */
internal suspend fun getRecommenderConfigurationRootTraceSpan(
    operation: SdkHttpOperation<GetRecommenderConfigurationRequest, GetRecommenderConfigurationResponse>,
    client: DefaultPinpointClient,
    request: GetRecommenderConfigurationRequest,
): GetRecommenderConfigurationResponse =
    operation.roundTrip(client.client, request)
