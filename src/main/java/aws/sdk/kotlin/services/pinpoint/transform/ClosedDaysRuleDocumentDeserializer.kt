/*
 * Reads one JSON object into a ClosedDaysRule using a builder that is filled key by key and built
 * only after the object ends. findNextFieldIndex maps each key to a descriptor index, and the
 * three known string keys are stored on the builder.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ClosedDaysRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeClosedDaysRuleDocument(deserializer: Deserializer): ClosedDaysRule {
    val builder = ClosedDaysRule.Builder()
    val END_DATE_TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndDateTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val START_DATE_TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartDateTime"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(END_DATE_TIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(START_DATE_TIME_DESCRIPTOR)
    }
    // A key that is missing leaves its builder property unset. If a key appears twice, the later
    // value overwrites the earlier one. Any key that is not known is skipped with skipValue, and a
    // null index means the object has ended.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                END_DATE_TIME_DESCRIPTOR.index -> builder.endDateTime = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                START_DATE_TIME_DESCRIPTOR.index -> builder.startDateTime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
