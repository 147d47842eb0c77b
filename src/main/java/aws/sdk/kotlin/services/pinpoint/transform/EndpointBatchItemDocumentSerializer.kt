/*
 * Writes an EndpointBatchItem as one JSON object. It declares a descriptor for each member,
 * registers them in an object descriptor, and then emits each non-null member in the order of the
 * statements. Scalars are written directly and the channel type as its value string. Nested
 * structs go through their own document serializers, Attributes is written as a map of string
 * lists, and Metrics as a map of doubles.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EndpointBatchItem
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEndpointBatchItemDocument(serializer: Serializer, input: EndpointBatchItem) {

    val addressDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    val attributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    // This descriptor has no serial name and is not registered in objectDescriptor. It only
    // describes the list value inside each Attributes map entry.
    val attributesListDescriptor = SdkFieldDescriptor(SerialKind.List)
    val channelTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ChannelType"))
    val demographicDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Demographic"))
    val effectiveDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveDate"))
    val endpointStatusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointStatus"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val locationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val metricsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics"))
    val optOutDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OptOut"))
    val requestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))
    val userDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("User"))

    val objectDescriptor = SdkObjectDescriptor.build {
        field(addressDescriptor)
        field(attributesDescriptor)
        field(channelTypeDescriptor)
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

    serializer.serializeStruct(objectDescriptor) {
        input.address?.let { field(addressDescriptor, it) }
        // A null attributes map leaves the Attributes member out entirely. Otherwise each key
        // becomes one entry whose value is the list of its strings, so a key with two values gets
        // a two-element list.
        if (input.attributes != null) {
            mapField(attributesDescriptor) {
                for ((key, values) in input.attributes) {
                    listEntry(key, attributesListDescriptor) {
                        for (attributesEntry in values) {
                            serializeString(attributesEntry)
                        }
                    }
                }
            }
        }
        // The enum itself is not written; only its value string is.
        input.channelType?.let { field(channelTypeDescriptor, it.value) }
        // Each nested serializer writes into this same serializer under its field, so the nested
        // object appears inside the current struct.
        input.demographic?.let { field(demographicDescriptor, it, ::serializeEndpointDemographicDocument) }
        input.effectiveDate?.let { field(effectiveDateDescriptor, it) }
        input.endpointStatus?.let { field(endpointStatusDescriptor, it) }
        input.id?.let { field(idDescriptor, it) }
        input.location?.let { field(locationDescriptor, it, ::serializeEndpointLocationDocument) }
        if (input.metrics != null) {
            mapField(metricsDescriptor) {
                for ((key, value) in input.metrics) {
                    entry(key, value.toDouble())
                }
            }
        }
        input.optOut?.let { field(optOutDescriptor, it) }
        input.requestId?.let { field(requestIdDescriptor, it) }
        input.user?.let { field(userDescriptor, it, ::serializeEndpointUserDocument) }
    }
}
