/*
 * Runs a DeleteApp request through the given operation and returns its response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteAppRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteAppResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Adds no logic of its own: the result and any error come straight from roundTrip, which runs on
 * the client's inner `client`.
 */
internal suspend fun roundTripDeleteApp(operation: SdkHttpOperation<DeleteAppRequest, DeleteAppResponse>, client: DefaultPinpointClient, request: DeleteAppRequest): DeleteAppResponse = operation.roundTrip(client.client, request)
