/*
 * Runs a CreateRecommenderConfiguration call by giving an operation and request, already prepared
 * by the caller, to the client's client handler and returning the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.CreateRecommenderConfigurationRequest
import aws.sdk.kotlin.services.pinpoint.model.CreateRecommenderConfigurationResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The operation must already be set up for this request and response pair. roundTrip does the send
 * and receive. Any exception goes straight to the caller.
 */
internal suspend fun DefaultPinpointClient.createRecommenderConfigurationRoundTrip(operation: SdkHttpOperation<CreateRecommenderConfigurationRequest, CreateRecommenderConfigurationResponse>, request: CreateRecommenderConfigurationRequest): CreateRecommenderConfigurationResponse  {
    val handler = client
    return operation.roundTrip(handler, request)
}
