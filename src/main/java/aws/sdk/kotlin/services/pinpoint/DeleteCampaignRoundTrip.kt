/*
 * Sends one DeleteCampaign request using the supplied operation and the client's inner HTTP
 * client.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteCampaignRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteCampaignResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Returns whatever roundTrip decodes for this operation; nothing is cached or retried here beyond
 * what the operation itself performs.
 */
internal suspend fun roundTripDeleteCampaign(operation: SdkHttpOperation<DeleteCampaignRequest, DeleteCampaignResponse>, client: DefaultPinpointClient, request: DeleteCampaignRequest): DeleteCampaignResponse = operation.roundTrip(client.client, request)
