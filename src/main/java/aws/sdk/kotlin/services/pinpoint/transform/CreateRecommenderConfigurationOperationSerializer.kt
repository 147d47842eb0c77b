/*
 * Builds the HTTP request for creating a recommender configuration: a POST to /v1/recommenders.
 * Its JSON body is the serialized configuration shape, or an empty JSON object when the request
 * has no shape.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateRecommenderConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateRecommenderConfigurationOperationSerializer : HttpSerialize<CreateRecommenderConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateRecommenderConfigurationRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/v1/recommenders"
        }
        // The inner input shadows the request and stands for the non-null configuration shape.
        input.createRecommenderConfiguration?.let { input ->
            val payload = serializeCreateRecommenderConfigurationShapePayload(input)
            body = ByteArrayContent(payload)
        }
        // Once a payload has been assigned the body is no longer empty, so the JSON content type
        // is added only then; setMissing keeps any Content-Type already on the builder.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
        // without a payload member an empty JSON object is sent
        if (input.createRecommenderConfiguration == null) {
            // This also covers the case where no payload was assigned above, so the request never
            // goes out without a JSON body.
            body = ByteArrayContent("{}".encodeToByteArray())
            headers.setMissing("Content-Type", "application/json")
        }
    }
}
