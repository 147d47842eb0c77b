/*
 * Reads a JSON object into a RandomSplitActivity by matching each key against a single field
 * descriptor, "Branches", and filling a builder. The branches array is read element by element
 * through deserializeRandomSplitEntryDocument. That function parses each entry object from the
 * same deserializer stream, so nested objects are consumed in order without a separate parse step.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.RandomSplitActivity
import aws.sdk.kotlin.services.pinpoint.model.RandomSplitEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRandomSplitActivityDocument(deserializer: Deserializer): RandomSplitActivity {
    val builder = RandomSplitActivity.Builder()
    // This descriptor's index is the value findNextFieldIndex returns for the "Branches" key,
    // which is why the when branch below compares against it.
    val branchesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Branches"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(branchesDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null, meaning no keys are left in the
        // object. Keys that match no descriptor fall to skipValue, so unknown fields are consumed
        // and ignored.
        loop@while(true) {
            when(findNextFieldIndex()) {
                branchesDescriptor.index -> builder.branches = deserializer.deserializeList(branchesDescriptor) {
                    val col0 = mutableListOf<RandomSplitEntry>()
                    while(hasNextElement()) {
                        // A JSON null element is consumed with deserializeNull and then dropped,
                        // so [{...}, null] yields a one-entry list rather than a list that holds
                        // null.
                        val el0 = if (nextHasValue()) {
                            deserializeRandomSplitEntryDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
