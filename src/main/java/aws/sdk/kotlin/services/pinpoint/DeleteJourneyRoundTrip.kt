/*
 * Runs a prebuilt journey delete operation through the Pinpoint client's HTTP client and returns
 * its typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteJourneyRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteJourneyResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The call suspends for the whole request. Nothing here catches errors, so any thrown exception
 * reaches the caller.
 */
internal suspend fun DefaultPinpointClient.deleteJourneyRoundTrip(
    op: SdkHttpOperation<DeleteJourneyRequest, DeleteJourneyResponse>,
    input: DeleteJourneyRequest,
): DeleteJourneyResponse =
    op.roundTrip(client, input)
