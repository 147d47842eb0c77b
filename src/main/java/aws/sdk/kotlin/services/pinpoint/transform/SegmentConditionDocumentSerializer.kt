/*
 * Writes a SegmentCondition as a JSON object whose only key is SegmentId, the counterpart of
 * deserializeSegmentConditionDocument. Both use the serial name SegmentId, so output from here
 * reads back into the same field.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentCondition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSegmentConditionDocument(serializer: Serializer, input: SegmentCondition) {
    val segmentIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(segmentIdDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null segmentId omits the key, giving an empty object.
        input.segmentId?.let { field(segmentIdDescriptor, it) }
    }
}
