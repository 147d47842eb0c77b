/*
 * Writes a SetDimension as a JSON object. DimensionType is emitted as its string value and Values
 * as an array of strings. Members that are null are omitted.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SetDimension
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

private val SetDimensionDocumentSerializeDimensionType = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DimensionType"))

private val SetDimensionDocumentSerializeValues = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))

private val SetDimensionDocumentSerializeDescriptor = SdkObjectDescriptor.build {
    field(SetDimensionDocumentSerializeDimensionType)
    field(SetDimensionDocumentSerializeValues)
}

internal fun serializeSetDimensionDocument(serializer: Serializer, input: SetDimension) {
    val objSer = serializer.beginStruct(SetDimensionDocumentSerializeDescriptor)
    // The enum is written through its value string, which is the form the matching deserializer
    // passes to DimensionType.fromValue.
    input.dimensionType?.let { objSer.field(SetDimensionDocumentSerializeDimensionType, it.value) }
    // A null list is left out entirely. A non-null list is written as an array, with one string
    // per element, in order.
    input.values?.let {
        objSer.listField(SetDimensionDocumentSerializeValues) {
            for (it0 in it) {
                serializeString(it0)
            }
        }
    }
    objSer.endStruct() }
