/*
 * Writes a recommender-configuration shape as a single JSON object. Each private descriptor pairs
 * a shape property with its JSON key and value kind, and the object descriptor groups them all.
 * The document function then emits only the properties that are non-null, in the order of its
 * calls. Callers supply the serializer and read its bytes afterwards.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.CreateRecommenderConfigurationShape
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Map kind: the attributes are written as a nested JSON object keyed by the map's keys.
 */
private val AttributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))

private val DescriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))

private val NameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

private val RecommendationProviderIdTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationProviderIdType"))

private val RecommendationProviderRoleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationProviderRoleArn"))

private val RecommendationProviderUriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationProviderUri"))

private val RecommendationTransformerUriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationTransformerUri"))

private val RecommendationsDisplayNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationsDisplayName"))

/**
 * The only numeric field, so it is written as a JSON number rather than a string.
 */
private val RecommendationsPerMessageDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RecommendationsPerMessage"))

/**
 * Groups all nine field descriptors into the object descriptor that serializeStruct opens below.
 */
private val CreateRecommenderConfigurationShapeSerialDescriptor: SdkObjectDescriptor = SdkObjectDescriptor
    .build {
        field(AttributesDescriptor)
        field(DescriptionDescriptor)
        field(NameDescriptor)
        field(RecommendationProviderIdTypeDescriptor)
        field(RecommendationProviderRoleArnDescriptor)
        field(RecommendationProviderUriDescriptor)
        field(RecommendationTransformerUriDescriptor)
        field(RecommendationsDisplayNameDescriptor)
        field(RecommendationsPerMessageDescriptor)
    }

internal fun serializeCreateRecommenderConfigurationShapeDocument(
    serializer: Serializer,
    input: CreateRecommenderConfigurationShape,
) {
    // Null properties are skipped rather than written as JSON null. For example, with only name =
    // "x" and recommendationsPerMessage = 5 set, the output is just
    // {"Name":"x","RecommendationsPerMessage":5}.
    serializer.serializeStruct(CreateRecommenderConfigurationShapeSerialDescriptor) {
        // A non-null but empty attributes map still writes "Attributes":{}, and its entries follow
        // the map's iteration order.
        input.attributes?.let { mapField(AttributesDescriptor) {
        for ((key, value) in it) {
            entry(key, value)
        }
        } }
        input.description?.let{ field(DescriptionDescriptor, it) }
        input.name?.let{ field(NameDescriptor, it) }
        input.recommendationProviderIdType?.let{ field(RecommendationProviderIdTypeDescriptor, it) }
        input.recommendationProviderRoleArn?.let{ field(RecommendationProviderRoleArnDescriptor, it) }
        input.recommendationProviderUri?.let{ field(RecommendationProviderUriDescriptor, it) }
        input.recommendationTransformerUri?.let{ field(RecommendationTransformerUriDescriptor, it) }
        input.recommendationsDisplayName?.let{ field(RecommendationsDisplayNameDescriptor, it) }
        input.recommendationsPerMessage?.let{ field(RecommendationsPerMessageDescriptor, it) }
    }
}
