/*
 * Writes a SegmentDimensions value into a document as a struct with six named fields, using the
 * smithy Serializer. The six field descriptors are built on each call and registered on an object
 * descriptor. They then serve as keys while the struct is written. Each nested object or map value
 * is handed to its own serializer function. A field whose value is null is left out of the output
 * instead of being written as null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentDimensions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSegmentDimensionsDocument(serializer: Serializer, input: SegmentDimensions) {
    // Each descriptor pairs a serial kind with its JSON key: Map kind for the three keyed
    // collections and Struct kind for the three nested objects.
    val attributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val behaviorDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Behavior"))
    val demographicDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Demographic"))
    val locationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val metricsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics"))
    val userAttributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("UserAttributes"))
    // The same descriptor instances must be registered here and passed to the writes below,
    // because the struct writer matches fields by descriptor.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(attributesDescriptor)
        field(behaviorDescriptor)
        field(demographicDescriptor)
        field(locationDescriptor)
        field(metricsDescriptor)
        field(userAttributesDescriptor)
    }
    serializer.serializeStruct(objectDescriptor) {
        // A null map leaves out the Attributes key, while an empty map still writes the key with
        // no entries.
        if (input.attributes != null) {
            mapField(attributesDescriptor) {
                for ((key, value) in input.attributes) {
                    // asSdkSerializable pairs each value with the function that writes it, so the
                    // map writer can emit the value as a nested object.
                    entry(key, asSdkSerializable(value, ::serializeAttributeDimensionDocument))
                }
            }
        }
        // let runs only for a non-null value, so a missing Behavior produces no key.
        input.behavior?.let { behavior ->
            field(behaviorDescriptor, behavior, ::serializeSegmentBehaviorsDocument)
        }
        input.demographic?.let { demographic ->
            field(demographicDescriptor, demographic, ::serializeSegmentDemographicsDocument)
        }
        input.location?.let { location ->
            field(locationDescriptor, location, ::serializeSegmentLocationDocument)
        }
        if (input.metrics != null) {
            mapField(metricsDescriptor) {
                for ((key, value) in input.metrics) {
                    entry(key, asSdkSerializable(value, ::serializeMetricDimensionDocument))
                }
            }
        }
        // Values in this map go through the same writer as those under Attributes.
        if (input.userAttributes != null) {
            mapField(userAttributesDescriptor) {
                for ((key, value) in input.userAttributes) {
                    entry(key, asSdkSerializable(value, ::serializeAttributeDimensionDocument))
                }
            }
        }
    }
}
