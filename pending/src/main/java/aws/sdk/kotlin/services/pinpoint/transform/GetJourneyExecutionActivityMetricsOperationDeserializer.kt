package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetJourneyExecutionActivityMetricsResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetJourneyExecutionActivityMetricsOperationDeserializer : HttpDeserialize<GetJourneyExecutionActivityMetricsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetJourneyExecutionActivityMetricsResponse {
        // A non-success status always throws, because the error function returns Nothing, so the
        // builder only sees successful responses.
        if (!response.status.isSuccess()) { throwGetJourneyExecutionActivityMetricsError(context, response) }

        val builder = GetJourneyExecutionActivityMetricsResponse.Builder()
        // With no body, the field stays unset and an empty response is built.
        response.body.readAll()?.let { builder.journeyExecutionActivityMetricsResponse = deserializeJourneyExecutionActivityMetricsResponsePayload(it) }
        return builder.build()
    }
}
