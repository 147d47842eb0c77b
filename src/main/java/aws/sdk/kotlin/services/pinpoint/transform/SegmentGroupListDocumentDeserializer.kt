/*
 * Reads a SegmentGroupList from a JSON object. It asks the deserializer for the next known field
 * index and dispatches on it until the index comes back null at the end of the object. Values go
 * into a builder, so fields missing from the input stay unset, and the model is built only once
 * the loop ends. Unknown member names are skipped, not rejected.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Include
import aws.sdk.kotlin.services.pinpoint.model.SegmentGroup
import aws.sdk.kotlin.services.pinpoint.model.SegmentGroupList
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSegmentGroupListDocument(deserializer: Deserializer): SegmentGroupList {
    val builder = SegmentGroupList.Builder()
    val groupsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Groups"))
    val includeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Include"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(groupsDescriptor)
        field(includeDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each Groups element is read by the SegmentGroup document deserializer. A JSON
                // null element is consumed with deserializeNull so the stream stays aligned, then
                // left out, so [null, {...}] yields a one-item list.
                groupsDescriptor.index -> builder.groups = deserializer.deserializeList(groupsDescriptor) {
                    val col0 = mutableListOf<SegmentGroup>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeSegmentGroupDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // Include is read as a plain string and mapped through Include.fromValue instead
                // of being kept raw.
                includeDescriptor.index -> builder.include = deserializeString().let { Include.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
