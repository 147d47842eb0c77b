/*
 * Reads a JSON object into an AttributeDimension by looping over its fields and storing each known
 * one on a builder, which is built when the object ends. AttributeType arrives as a JSON string
 * and is turned into the enum, while Values is read as an array of strings.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.AttributeDimension
import aws.sdk.kotlin.services.pinpoint.model.AttributeType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAttributeDimensionDocument(deserializer: Deserializer): AttributeDimension {
    val builder = AttributeDimension.Builder()
    val attributeTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AttributeType"))
    val valuesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(attributeTypeDescriptor)
        field(valuesDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The field is declared SerialKind.Enum, but it is read as a plain string and then
                // mapped to an AttributeType by fromValue.
                attributeTypeDescriptor.index -> builder.attributeType = AttributeType.fromValue(deserializeString())
                valuesDescriptor.index -> {
					val col0 = mutableListOf<String>()
					deserializer.deserializeList(valuesDescriptor) {
						while (hasNextElement()) {
							// Null elements are consumed and then left out, so ["a", null, "b"]
							// becomes ["a", "b"].
							val el0 = if (nextHasValue()) {
								deserializeString()
							} else {
								deserializeNull()
								null
							}
							if (el0 != null) {
								col0.add(el0)
							}
						}
					}
					// This is assigned once per occurrence of the key, so if Values appeared
					// twice, the last list would win.
					builder.values = col0
                }
                // The loop ends at the close of the object, and unknown keys are passed over with
                // skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
