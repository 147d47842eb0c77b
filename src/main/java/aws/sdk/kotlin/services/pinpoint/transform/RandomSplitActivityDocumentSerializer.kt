/*
 * Writes a RandomSplitActivity as a JSON object whose only key is "Branches", handing each list
 * element to serializeRandomSplitEntryDocument. It uses the same key name that
 * deserializeRandomSplitActivityDocument reads.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.RandomSplitActivity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeRandomSplitActivityDocument(serializer: Serializer, input: RandomSplitActivity) {
    val branchesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Branches"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(branchesDescriptor)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null branches list leaves the key out entirely, while an empty list still writes
    // "Branches" with an empty array.
    if (input.branches != null) {
        struct.listField(branchesDescriptor) {
            for (el0 in input.branches) {
                // Each entry is wrapped with its serializer function so that it is written as a
                // nested object inside the array.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeRandomSplitEntryDocument))
            }
        }
    }
    struct.endStruct()
}
