/*
 * Runs a prebuilt GCM channel delete operation through the Pinpoint client's HTTP client and
 * returns its typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteGcmChannelRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteGcmChannelResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The result is whatever roundTrip produces. Failures are not wrapped or retried here, so they
 * propagate to the caller.
 */
internal suspend fun DefaultPinpointClient.deleteGcmChannelRoundTrip(
    op: SdkHttpOperation<DeleteGcmChannelRequest, DeleteGcmChannelResponse>,
    input: DeleteGcmChannelRequest,
): DeleteGcmChannelResponse =
    op.roundTrip(client, input)
