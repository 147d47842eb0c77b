/*
 * Parses a JSON object into a RandomSplitEntry, reading "NextActivity" as a string and
 * "Percentage" as an integer. deserializeRandomSplitActivityDocument calls it once for each
 * non-null element of the branches array.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.RandomSplitEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRandomSplitEntryDocument(deserializer: Deserializer): RandomSplitEntry {
    val builder = RandomSplitEntry.Builder()
    val nextActivityDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextActivity"))
    val percentageDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Percentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(nextActivityDescriptor)
        field(percentageDescriptor)
    }
    // Keys may arrive in any order, because each one is routed by its descriptor index. A field
    // absent from the input stays unset on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                nextActivityDescriptor.index -> builder.nextActivity = deserializeString()
                percentageDescriptor.index -> builder.percentage = deserializeInt()
                // A null result ends the object. Any other unmatched key is skipped without
                // failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
