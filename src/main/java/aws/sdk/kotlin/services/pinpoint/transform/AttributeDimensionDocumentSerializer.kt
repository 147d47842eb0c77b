/*
 * Writes an AttributeDimension as a JSON object with the same AttributeType and Values names its
 * deserializer reads. Each property is written only when it is non-null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.AttributeDimension
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAttributeDimensionDocument(serializer: Serializer, input: AttributeDimension) {
    val attributeTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AttributeType"))
    val valuesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(attributeTypeDescriptor)
        field(valuesDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
		// The enum goes out as its value string, the form that AttributeType.fromValue reads back.
		input.attributeType?.let { field(attributeTypeDescriptor, it.value) }
		// A null list leaves the Values key out altogether, but an empty list still opens a list
		// field with no elements.
		input.values?.let { inputVal -> listField(valuesDescriptor) {
			for (item0 in inputVal) {
				serializeString(item0)
			}
		} }
    }
}
