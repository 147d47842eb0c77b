/*
 * Executes GetEndpoint by sending the request through roundTrip on the service client's HTTP
 * client and returning the typed response.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetEndpointRequest
import aws.sdk.kotlin.services.pinpoint.model.GetEndpointResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

internal suspend fun getEndpointRootTraceSpan(
    op: SdkHttpOperation<GetEndpointRequest, GetEndpointResponse>,
    client: DefaultPinpointClient,
    req: GetEndpointRequest,
): GetEndpointResponse {
    val pipeline = client.client
    // Failures are not retried or caught in this function.
    return op.roundTrip(pipeline, req)
}
