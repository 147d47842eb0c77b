/*
 * Carries out CreateSegment. The caller supplies a prepared operation and request, and roundTrip
 * runs them against the client's handler.
 */
package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.CreateSegmentRequest
import aws.sdk.kotlin.services.pinpoint.model.CreateSegmentResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * This function only forwards: it reads the client's client property as handler and returns
 * roundTrip's result. The caller suspends until it completes, and errors are not handled.
 */
internal suspend fun DefaultPinpointClient.createSegmentRoundTrip(operation: SdkHttpOperation<CreateSegmentRequest, CreateSegmentResponse>, request: CreateSegmentRequest): CreateSegmentResponse  {
    val handler = client
    return operation.roundTrip(handler, request)
}
