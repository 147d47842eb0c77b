/*
 * Runs a prebuilt endpoint delete operation through the Pinpoint client's HTTP client and returns
 * its typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.DeleteEndpointRequest
import aws.sdk.kotlin.services.pinpoint.model.DeleteEndpointResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * The call suspends until roundTrip completes. With no try block here, errors from sending or
 * decoding propagate directly.
 */
internal suspend fun DefaultPinpointClient.deleteEndpointRoundTrip(
    op: SdkHttpOperation<DeleteEndpointRequest, DeleteEndpointResponse>,
    input: DeleteEndpointRequest,
): DeleteEndpointResponse =
    op.roundTrip(client, input)
