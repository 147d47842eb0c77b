/*
 * Builds the HTTP GET request for a date-range KPI lookup on one application. The applicationId
 * and kpiName go into the URL path, and the optional time window and paging fields become query
 * parameters. The builder is returned for the caller to send.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetApplicationDateRangeKpiRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetApplicationDateRangeKpiOperationSerializer : HttpSerialize<GetApplicationDateRangeKpiRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetApplicationDateRangeKpiRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Each label is encoded before joining, and the prefix adds the leading slash; for
            // applicationId "app1" and kpiName "k" the path is /v1/apps/app1/kpis/daterange/k.
            path = listOf("v1", "apps", input.applicationId.toString().encodeLabel(), "kpis", "daterange", input.kpiName.toString().encodeLabel()).joinToString(prefix = "/", separator = "/")
            parameters {
                // A null field adds no parameter at all, and both timestamps are written as ISO
                // 8601 text.
                input.endTime?.let { append("end-time", it.format(TimestampFormat.ISO_8601)) }
                input.nextToken?.let { append("next-token", it) }
                input.pageSize?.let { append("page-size", it) }
                input.startTime?.let { append("start-time", it.format(TimestampFormat.ISO_8601)) }
            }
        }
        return builder
    }
}
