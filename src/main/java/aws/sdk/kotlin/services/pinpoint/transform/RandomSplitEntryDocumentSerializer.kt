/*
 * Writes a RandomSplitEntry as a JSON object with "NextActivity" and "Percentage", the same key
 * names the matching deserializer reads.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.RandomSplitEntry
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeRandomSplitEntryDocument(serializer: Serializer, input: RandomSplitEntry) {
    val nextActivityDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val percentageDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Percentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(nextActivityDescriptor)
        field(percentageDescriptor)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Null properties are left out rather than written as JSON null, so an entry holding only
    // percentage 50 becomes {"Percentage":50}.
    input.nextActivity?.let { struct.field(nextActivityDescriptor, it) }
    input.percentage?.let { struct.field(percentageDescriptor, it) }
    struct.endStruct()
}
