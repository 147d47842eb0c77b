/*
 * Reads one EndpointResponse JSON object from a Deserializer into a builder, then builds it once
 * the object is fully consumed. Field descriptors are created on each call and registered in an
 * object descriptor, so that findNextFieldIndex can report which known key comes next. The loop
 * dispatches on that index until null marks the end of the object. Demographic, Location and User
 * are handed to their own document deserializers on the same deserializer, while the Attributes
 * and Metrics maps are read inline. Keys that match no registered descriptor are skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ChannelType
import aws.sdk.kotlin.services.pinpoint.model.EndpointResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEndpointResponseDocument(deserializer: Deserializer): EndpointResponse {
    val builder = EndpointResponse.Builder()
    // Each descriptor pairs a serial kind with the JSON key it matches, and the when below
    // compares against their indices, so any descriptor it dispatches on must also be passed to
    // field() in the object descriptor.
    val addressDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val attributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    // Has no JSON name and is not registered as a field, because it only describes the inner
    // string list of each Attributes entry.
    val attributesContainerDescriptor = SdkFieldDescriptor(SerialKind.List)
    val channelTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ChannelType"))
    val cohortIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CohortId"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val demographicDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Demographic"))
    val effectiveDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveDate"))
    val endpointStatusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointStatus"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val locationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val metricsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics"))
    val optOutDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OptOut"))
    val requestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))
    val userDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("User"))
    val descriptor = SdkObjectDescriptor.build {
        field(addressDescriptor)
        field(applicationIdDescriptor)
        field(attributesDescriptor)
        field(channelTypeDescriptor)
        field(cohortIdDescriptor)
        field(creationDateDescriptor)
        field(demographicDescriptor)
        field(effectiveDateDescriptor)
        field(endpointStatusDescriptor)
        field(idDescriptor)
        field(locationDescriptor)
        field(metricsDescriptor)
        field(optOutDescriptor)
        field(requestIdDescriptor)
        field(userDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Runs once per key in the object, in whatever order the JSON presents them.
        loop@while (true) {
            when(findNextFieldIndex()) {
                addressDescriptor.index -> builder.address = deserializeString()
                applicationIdDescriptor.index -> builder.applicationId = deserializeString()
                // Builds a map of string lists in which null entries and null elements are
                // dropped. For example, {"a":["x",null,"y"],"b":null} yields {a=[x, y]}, with b
                // absent.
                attributesDescriptor.index -> builder.attributes =
                    deserializer.deserializeMap(attributesDescriptor) {
                        val attributes = mutableMapOf<String, List<String>>()
                        // entries and elements with null values are skipped
                        while (hasNextEntry()) {
                            val key = key()
                            val values = if (nextHasValue()) {
                                deserializer.deserializeList(attributesContainerDescriptor) {
                                    val list = mutableListOf<String>()
                                    while (hasNextElement()) {
                                        // deserializeNull consumes the null token before continue,
                                        // so the list reader stays aligned on the next element.
                                        val element = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                                        list.add(element)
                                    }
                                    list
                                }
                            } else { deserializeNull(); continue }
                            attributes[key] = values
                        }
                        attributes
                    }
                // The enum arrives as a JSON string and is converted through
                // ChannelType.fromValue.
                channelTypeDescriptor.index -> builder.channelType = ChannelType.fromValue(deserializeString())
                cohortIdDescriptor.index -> builder.cohortId = deserializeString()
                creationDateDescriptor.index -> builder.creationDate = deserializeString()
                // The nested reader is given the same deserializer, so it continues from the
                // current position and consumes the whole Demographic object before this loop
                // resumes.
                demographicDescriptor.index -> builder.demographic = deserializeEndpointDemographicDocument(deserializer)
                effectiveDateDescriptor.index -> builder.effectiveDate = deserializeString()
                endpointStatusDescriptor.index -> builder.endpointStatus = deserializeString()
                idDescriptor.index -> builder.id = deserializeString()
                locationDescriptor.index -> builder.location = deserializeEndpointLocationDocument(deserializer)
                // Reads a map of doubles and drops null values. For example, {"m":1.5,"n":null}
                // yields {m=1.5}.
                metricsDescriptor.index -> builder.metrics =
                    deserializer.deserializeMap(metricsDescriptor) {
                        val metrics = mutableMapOf<String, Double>()
                        // entries with null values are skipped
                        while (hasNextEntry()) {
                            val key = key()
                            val value = if (nextHasValue()) { deserializeDouble() } else { deserializeNull(); continue }
                            metrics[key] = value
                        }
                        metrics
                    }
                optOutDescriptor.index -> builder.optOut = deserializeString()
                requestIdDescriptor.index -> builder.requestId = deserializeString()
                userDescriptor.index -> builder.user = deserializeEndpointUserDocument(deserializer)
                // A null index means no fields remain, and break@loop leaves the while so that
                // deserializeStruct can finish the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any key missing from the JSON leaves that builder property at its default.
    return builder.build()
}
