/*
 * Builds the HTTP GET request for a campaign's activities. The two ids form the path, optional
 * paging values go into the query, and no body is set.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GetCampaignActivitiesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for GetCampaignActivities
 */
class GetCampaignActivitiesOperationSerializer : HttpSerialize<GetCampaignActivitiesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetCampaignActivitiesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            @Suppress("NAME_SHADOWING")
            val input = input
            // For example, applicationId "a1" and campaignId "c2" give
            // "/v1/apps/a1/campaigns/c2/activities", with each id passed through encodeLabel.
            path = listOf("v1", "apps", input.applicationId.toString().encodeLabel(), "campaigns", input.campaignId.toString().encodeLabel(), "activities").joinToString("/", prefix = "/")
            parameters {
                // A null pageSize or token adds no query parameter rather than an empty one.
                input.pageSize?.let { p -> append("page-size", p) }
                input.token?.let { p -> append("token", p) }
            }
        }
        return builder
    }
}
