/*
 * Runs a prebuilt event-stream delete operation through the Pinpoint client's HTTP client and
 * returns the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteEventStreamRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteEventStreamResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The caller builds op beforehand. This function only pairs op with the client's client property
 * and the given input.
 */
internal suspend fun DefaultPinpointClient.deleteEventStreamRoundTrip(
    op: SdkHttpOperation<DeleteEventStreamRequest, DeleteEventStreamResponse>,
    input: DeleteEventStreamRequest,
): DeleteEventStreamResponse =
    op.roundTrip(client, input)
