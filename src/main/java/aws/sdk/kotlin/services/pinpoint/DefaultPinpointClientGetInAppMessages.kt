package aws.sdk.kotlin.services.pinpoint

import aws.sdk.kotlin.services.pinpoint.model.GetInAppMessagesRequest
import aws.sdk.kotlin.services.pinpoint.model.GetInAppMessagesResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip

/**
 * Internal API to make a request to the `getInAppMessages` operation.
 */
internal suspend fun DefaultPinpointClient.getInAppMessages(
    op: SdkHttpOperation<GetInAppMessagesRequest, GetInAppMessagesResponse>,
    request: GetInAppMessagesRequest
): GetInAppMessagesResponse = op.roundTrip(
    client,
    request
)
