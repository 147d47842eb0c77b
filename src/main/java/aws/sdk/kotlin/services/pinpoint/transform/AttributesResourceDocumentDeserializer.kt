/*
 * Reads a JSON object into an AttributesResource, looping over its fields and setting
 * ApplicationId, AttributeType and Attributes on a builder that is built at the end of the object.
 * Unlike AttributeDimension, AttributeType here is declared SerialKind.String and kept as a
 * String, so no enum mapping happens.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.AttributesResource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAttributesResourceDocument(deserializer: Deserializer): AttributesResource {
    val builder = AttributesResource.Builder()
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val attributeTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeType"))
    val attributesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Attributes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(applicationIdDescriptor)
        field(attributeTypeDescriptor)
        field(attributesDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                applicationIdDescriptor.index -> builder.applicationId = deserializeString()
                // The value is stored as the raw string with no conversion.
                attributeTypeDescriptor.index -> builder.attributeType = deserializeString()
                attributesDescriptor.index -> {
					val col0 = mutableListOf<String>()
					deserializer.deserializeList(attributesDescriptor) {
						while (hasNextElement()) {
							// A null entry still has to be consumed before it is dropped, so ["x",
							// null] leaves only ["x"] in the list.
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
					// A new list is built each time the key is seen, so the last Attributes array
					// in the object is the one kept.
					builder.attributes = col0
                }
                // findNextFieldIndex gives null at the end of the object, and any key not listed
                // in OBJ_DESCRIPTOR falls to skipValue instead of failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
