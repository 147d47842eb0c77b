/*
 * Writes an update-recommender configuration as a JSON object through a generic Serializer. Each
 * JSON member name and kind gets one field descriptor, and an object descriptor groups them. A
 * single serializeStruct call then emits only the members whose values are not null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.UpdateRecommenderConfigurationShape
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeUpdateRecommenderConfigurationShapeDocument(serializer: Serializer, input: UpdateRecommenderConfigurationShape) {
    // Each descriptor pairs the JSON key written to the body with its kind: Attributes is a map,
    // RecommendationsPerMessage is an integer, and all the others are strings.
    val attributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val recommendationProviderIdTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationProviderIdType"))
    val recommendationProviderRoleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationProviderRoleArn"))
    val recommendationProviderUriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationProviderUri"))
    val recommendationTransformerUriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationTransformerUri"))
    val recommendationsDisplayNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationsDisplayName"))
    val recommendationsPerMessageDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RecommendationsPerMessage"))
    // The struct written below is framed by this descriptor, which registers all nine field
    // descriptors used inside it.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(attributesDescriptor)
        field(descriptionDescriptor)
        field(nameDescriptor)
        field(recommendationProviderIdTypeDescriptor)
        field(recommendationProviderRoleArnDescriptor)
        field(recommendationProviderUriDescriptor)
        field(recommendationTransformerUriDescriptor)
        field(recommendationsDisplayNameDescriptor)
        field(recommendationsPerMessageDescriptor)
    }

    serializer.serializeStruct(objectDescriptor) {
        // Null members are skipped rather than written as JSON null, so a shape with only name set
        // produces an object holding just "Name".
        if (input.attributes != null) {
            mapField(attributesDescriptor) {
                // Each key-value pair is written in the map's own iteration order. An empty map
                // that is not null still produces an empty Attributes object.
                input.attributes.forEach { (key, value) -> entry(key, value) }
            }
        }
        if (input.description != null) {
            field(descriptionDescriptor, input.description)
        }
        if (input.name != null) {
            field(nameDescriptor, input.name)
        }
        if (input.recommendationProviderIdType != null) {
            field(recommendationProviderIdTypeDescriptor, input.recommendationProviderIdType)
        }
        if (input.recommendationProviderRoleArn != null) {
            field(recommendationProviderRoleArnDescriptor, input.recommendationProviderRoleArn)
        }
        if (input.recommendationProviderUri != null) {
            field(recommendationProviderUriDescriptor, input.recommendationProviderUri)
        }
        if (input.recommendationTransformerUri != null) {
            field(recommendationTransformerUriDescriptor, input.recommendationTransformerUri)
        }
        if (input.recommendationsDisplayName != null) {
            field(recommendationsDisplayNameDescriptor, input.recommendationsDisplayName)
        }
        if (input.recommendationsPerMessage != null) {
            // toInt passes the count as an Int, matching the Integer kind of its descriptor, so a
            // count of 5 is written as the JSON number 5.
            field(recommendationsPerMessageDescriptor, input.recommendationsPerMessage.toInt())
        }

    }
}
