/*
 * Writes a PublicEndpoint as a JSON object through the Serializer. Each call builds one field
 * descriptor per JSON member and registers them in an object descriptor. It then writes every
 * non-null property under its JSON name inside serializeStruct. Nested structures go to their own
 * document serializers, and the two maps are written inline, so this function only sets field
 * names, kinds and write order.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.PublicEndpoint
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializePublicEndpointDocument(serializer: Serializer, input: PublicEndpoint) {
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    // Describes each value list inside the Attributes map. It has no JSON name because those
    // entries are named by their map keys, not by fixed member names.
    val ATTRIBUTES_ATTRIBUTE_VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val CHANNEL_TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ChannelType"))
    val DEMOGRAPHIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Demographic"))
    val EFFECTIVE_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveDate"))
    val ENDPOINT_STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndpointStatus"))
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics"))
    val OPT_OUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OptOut"))
    val REQUEST_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))
    val USER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("User"))
    // Groups the member descriptors into the descriptor that serializeStruct opens below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESS_DESCRIPTOR)
        field(ATTRIBUTES_DESCRIPTOR)
        field(CHANNEL_TYPE_DESCRIPTOR)
        field(DEMOGRAPHIC_DESCRIPTOR)
        field(EFFECTIVE_DATE_DESCRIPTOR)
        field(ENDPOINT_STATUS_DESCRIPTOR)
        field(LOCATION_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(OPT_OUT_DESCRIPTOR)
        field(REQUEST_ID_DESCRIPTOR)
        field(USER_DESCRIPTOR)
    }
    // Members are written in the order of these statements, and a null property is skipped
    // entirely rather than written as JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.address?.let { field(ADDRESS_DESCRIPTOR, it) }
        // A non-null but empty map still produces an empty Attributes object. Each key maps to a
        // JSON array of its strings, so a key tier holding the one string gold becomes
        // "Attributes":{"tier":["gold"]}.
        if (input.attributes != null) {
            mapField(ATTRIBUTES_DESCRIPTOR) {
                input.attributes!!.forEach { (key, value) ->
                    listEntry(key, ATTRIBUTES_ATTRIBUTE_VALUES_DESCRIPTOR) {
                        value.forEach {
                            serializeString(it)
                        }
                    }
                }
            }
        }
        // The enum is written through its value string, not its Kotlin constant name.
        input.channelType?.let { field(CHANNEL_TYPE_DESCRIPTOR, it.value) }
        // A nested struct member is passed with its serializer function, which writes the inner
        // object's own fields.
        input.demographic?.let { field(DEMOGRAPHIC_DESCRIPTOR, it, ::serializeEndpointDemographicDocument) }
        input.effectiveDate?.let { field(EFFECTIVE_DATE_DESCRIPTOR, it) }
        input.endpointStatus?.let { field(ENDPOINT_STATUS_DESCRIPTOR, it) }
        input.location?.let { field(LOCATION_DESCRIPTOR, it, ::serializeEndpointLocationDocument) }
        if (input.metrics != null) {
            mapField(METRICS_DESCRIPTOR) {
                // Each metric is written as a plain key and value entry, with no per-value
                // descriptor.
                input.metrics!!.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
        input.optOut?.let { field(OPT_OUT_DESCRIPTOR, it) }
        input.requestId?.let { field(REQUEST_ID_DESCRIPTOR, it) }
        input.user?.let { field(USER_DESCRIPTOR, it, ::serializeEndpointUserDocument) }
    }
}
