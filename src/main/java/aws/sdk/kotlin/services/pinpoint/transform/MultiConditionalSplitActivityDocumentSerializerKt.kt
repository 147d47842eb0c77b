/*
 * Writes a MultiConditionalSplitActivity into a caller-supplied Serializer as a struct with JSON
 * keys, emitting only non-null properties. Each branch element and the wait time are passed to
 * their own document serializers, so this function only frames the struct and the list.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.MultiConditionalSplitActivity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeMultiConditionalSplitActivityDocument(serializer: Serializer, input: MultiConditionalSplitActivity) {
    val branchesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Branches"))
    val defaultActivityDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultActivity"))
    val evaluationWaitTimeDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EvaluationWaitTime"))
    // The object descriptor gives the serializer the struct's three fields before any field is
    // written.
    val objDescriptor_1 = SdkObjectDescriptor.build {
            field(branchesDescriptor)
            field(defaultActivityDescriptor)
            field(evaluationWaitTimeDescriptor)
    }
    val struct = serializer.beginStruct(objDescriptor_1)
    // A null branch list leaves out the "Branches" key entirely, while an empty list still opens
    // the list field and writes no elements.
    input.branches?.let { branches ->
        struct.listField(branchesDescriptor) {
            for (branch in branches) {
                serializeSdkSerializable(asSdkSerializable(branch, ::serializeMultiConditionalBranchDocument))
            }
        }
    }
    input.defaultActivity?.let{ struct.field(defaultActivityDescriptor, it) }
    input.evaluationWaitTime?.let{ struct.field(evaluationWaitTimeDescriptor, it, ::serializeWaitTimeDocument) }
    struct.endStruct()
}
