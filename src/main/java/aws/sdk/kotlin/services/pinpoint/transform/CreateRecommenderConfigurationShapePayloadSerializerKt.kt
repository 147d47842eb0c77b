/*
 * Serializes a recommender-configuration shape into a fresh JSON serializer and returns the
 * resulting bytes, which serve as the request body.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateRecommenderConfigurationShape
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateRecommenderConfigurationShapePayload(input: CreateRecommenderConfigurationShape): ByteArray {
    val serializer = JsonSerializer()
    serializeCreateRecommenderConfigurationShapeDocument(serializer, input)
    return serializer.toByteArray()
}
