/*
 * Turns an update-recommender request into a PUT. The path carries the recommender id, and the
 * body is the configuration serialized as JSON, or an empty JSON object when no configuration is
 * given.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateRecommenderConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateRecommenderConfigurationOperationSerializer : HttpSerialize<UpdateRecommenderConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateRecommenderConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            val segments = mutableListOf<String>()
            // The id is escaped by encodeLabel before the segments are joined, so id "r1" gives
            // the path "/v1/recommenders/r1".
            segments.addAll(listOf("v1","recommenders", input.recommenderId.toString().encodeLabel()))
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        if (input.updateRecommenderConfiguration != null) {
                val serializeRequest = serializeUpdateRecommenderConfigurationShapePayload(input.updateRecommenderConfiguration)
                builder.body = ByteArrayContent(serializeRequest)
        }
        // Only a body that is not empty gets the JSON Content-Type, and setMissing keeps any
        // Content-Type header that is already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        // Without a configuration the service still receives a JSON body, "{}", with its JSON
        // Content-Type.
        if (input.updateRecommenderConfiguration == null) {
            builder.body = ByteArrayContent("{}".encodeToByteArray())
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
