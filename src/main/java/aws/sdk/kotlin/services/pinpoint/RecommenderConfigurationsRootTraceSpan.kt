/*
 * Sends one GetRecommenderConfigurations request through a prepared operation and returns the
 * typed response without changing it.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetRecommenderConfigurationsRequest
import aws.sdk.kotlin.services.pinpoint.model.GetRecommenderConfigurationsResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * roundTrip runs the whole operation on client.client and suspends until the response arrives;
 * there is no retry or catch here, so errors reach the caller unchanged.
 */
internal suspend fun getRecommenderConfigurationsRootTraceSpan(
    operation: SdkHttpOperation<GetRecommenderConfigurationsRequest, GetRecommenderConfigurationsResponse>,
    client: DefaultPinpointClient,
    request: GetRecommenderConfigurationsRequest,
): GetRecommenderConfigurationsResponse =
    operation.roundTrip(client.client, request)
