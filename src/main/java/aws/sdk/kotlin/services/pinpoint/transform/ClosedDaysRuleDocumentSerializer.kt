/*
 * Writes a ClosedDaysRule as a JSON object with up to three string keys, Name, StartDateTime and
 * EndDateTime. It uses the same key names that deserializeClosedDaysRuleDocument reads.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ClosedDaysRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeClosedDaysRuleDocument(serializer: Serializer, input: ClosedDaysRule) {
    val END_DATE_TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndDateTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val START_DATE_TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartDateTime"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(END_DATE_TIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(START_DATE_TIME_DESCRIPTOR)
    }
    // A null property is left out of the output instead of being written as JSON null. Keys are
    // written in the order Name, StartDateTime, EndDateTime, which differs from the order used in
    // objDescriptor.
    serializer.serializeStruct(objDescriptor) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.startDateTime?.let { field(START_DATE_TIME_DESCRIPTOR, it) }
        input.endDateTime?.let { field(END_DATE_TIME_DESCRIPTOR, it) }
    }
}
