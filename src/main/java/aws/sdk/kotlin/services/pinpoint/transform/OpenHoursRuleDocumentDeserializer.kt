/*
 * Reads a JSON object with optional StartTime and EndTime strings into an OpenHoursRule. It
 * matches members by name through a two-field struct descriptor, skips any others, and builds once
 * the object closes.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.OpenHoursRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeOpenHoursRuleDocument(deserializer: Deserializer): OpenHoursRule {
    val builder = OpenHoursRule.Builder()
    val onEndTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndTime"))
    val onStartTimeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(onEndTimeDescriptor)
        field(onStartTimeDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Values are stored as the raw strings read; no time format is checked here, so
                // any string passes through unchanged.
                onEndTimeDescriptor.index -> builder.endTime = deserializeString()
                onStartTimeDescriptor.index -> builder.startTime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
