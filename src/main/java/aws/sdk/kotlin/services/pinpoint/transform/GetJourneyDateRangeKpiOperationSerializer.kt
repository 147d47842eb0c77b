/*
 * Builds the HTTP GET request for GetJourneyDateRangeKpi. The application, journey and KPI name go
 * into the URL path, the optional time range and paging values become query parameters, and no
 * body is written.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetJourneyDateRangeKpiRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Serializer for GetJourneyDateRangeKpi operation.
 */
class GetJourneyDateRangeKpiOperationSerializer : HttpSerialize<GetJourneyDateRangeKpiRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetJourneyDateRangeKpiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Each label is encoded before joining, so for applicationId app1, journeyId j1 and
            // kpiName k the path is /v1/apps/app1/journeys/j1/kpis/daterange/k.
            path = listOf("v1", "apps", input.applicationId.toString().encodeLabel(), "journeys", input.journeyId.toString().encodeLabel(), "kpis", "daterange", input.kpiName.toString().encodeLabel()).joinToString("/", prefix = "/")
            parameters {
                // Optional fields are added only when non-null, and both timestamps are formatted
                // as ISO 8601.
                input.endTime?.let { append("end-time", it.format(TimestampFormat.ISO_8601)) }
                input.nextToken?.let { append("next-token", it) }
                input.pageSize?.let { append("page-size", it) }
                input.startTime?.let { append("start-time", it.format(TimestampFormat.ISO_8601)) }
            }
        }
        return builder
    }
}
