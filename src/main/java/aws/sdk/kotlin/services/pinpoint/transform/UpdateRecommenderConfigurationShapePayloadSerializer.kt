/*
 * Produces the request body bytes for a configuration by running the document serializer over a
 * fresh JsonSerializer and returning its encoded output.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateRecommenderConfigurationShape
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeUpdateRecommenderConfigurationShapePayload(input: UpdateRecommenderConfigurationShape): ByteArray {
    val serializer = JsonSerializer()
    serializeUpdateRecommenderConfigurationShapeDocument(serializer, input)
    return serializer.toByteArray()
}
