/*
 * Reads a SetDimension from JSON. It walks the object's members one by one, maps DimensionType
 * through the enum's fromValue, and collects Values into a list of strings. Members it does not
 * recognise are skipped, and the loop ends when no members remain.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DimensionType
import aws.sdk.kotlin.services.pinpoint.model.SetDimension
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSetDimensionDocument(deserializer: Deserializer): SetDimension {
    var builder = SetDimension.Builder()
    // These descriptors are built fresh on each call. Their index, assigned when they are
    // registered below, is the value that findNextFieldIndex reports for the matching JSON key.
    val DimensionType0 = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DimensionType"))
    val Values1 = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))
    val descriptor = SdkObjectDescriptor.build {
        field(DimensionType0)
        field(Values1)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as its string form and is converted by DimensionType.fromValue.
                DimensionType0.index -> builder.dimensionType = DimensionType.fromValue(deserializeString())
                Values1.index -> builder.values = deserializer.deserializeList(Values1) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // null elements are consumed but not kept
                        if (nextHasValue()) { col0.add(deserializeString()) } else { deserializeNull() }
                    }
                    // For the input ["a", null, "b"], the list stored is ["a", "b"].
                    col0
                }
                // A null index means the object has no more members. Unlisted members are skipped
                // so that extra keys do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
