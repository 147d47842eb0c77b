/*
 * Reads a JSON object into a Condition. Each element of the Conditions array is parsed by
 * deserializeSimpleConditionDocument, and the Operator string becomes an Operator through
 * Operator.fromValue. It uses the same findNextFieldIndex loop as the rule deserializer: known
 * keys fill a builder, other keys are skipped, and a null index ends the object.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Condition
import aws.sdk.kotlin.services.pinpoint.model.Operator
import aws.sdk.kotlin.services.pinpoint.model.SimpleCondition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConditionDocument(deserializer: Deserializer): Condition {
    val builder = Condition.Builder()
    val CONDITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Conditions"))
    val OPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Operator"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(CONDITIONS_DESCRIPTOR)
        field(OPERATOR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A new list is built each time the Conditions key appears, so a repeated key
                // replaces the earlier list instead of adding to it. Elements are read through the
                // outer deserializer, which shares one stream position with this list reader.
                CONDITIONS_DESCRIPTOR.index -> builder.conditions = deserializer.deserializeList(CONDITIONS_DESCRIPTOR) {
                    val list = mutableListOf<SimpleCondition>()
                    while (hasNextElement()) {
                        // null elements are consumed but not kept
                        if (nextHasValue()) list.add(deserializeSimpleConditionDocument(deserializer)) else deserializeNull()
                    }
                    list
                }
                // The raw string is read first and then mapped by Operator.fromValue.
                OPERATOR_DESCRIPTOR.index -> builder.operator = deserializeString().let { Operator.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
