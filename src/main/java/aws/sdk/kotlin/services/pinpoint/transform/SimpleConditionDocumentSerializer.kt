/*
 * Writes a SimpleCondition as a JSON object by describing its three nested fields, opening a
 * struct on the given serializer, and handing each non-null member to the document serializer for
 * its nested type. Members that are null are left out of the object entirely rather than written
 * as JSON null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.smithy.kotlin.runtime.serde.field

internal fun serializeSimpleConditionDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: aws.sdk.kotlin.services.pinpoint.model.SimpleCondition) {
    val eventConditionDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Struct,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("EventCondition"),
    )

    val segmentConditionDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Struct,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("SegmentCondition"),
    )

    // The wire name here starts lowercase, unlike the other two keys, so the emitted key is
    // exactly "segmentDimensions".
    val segmentDimensionsDesc = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(
        aws.smithy.kotlin.runtime.serde.SerialKind.Struct,
        aws.smithy.kotlin.runtime.serde.json.JsonSerialName("segmentDimensions"),
    )

    val objDesc = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(eventConditionDesc)
        field(segmentConditionDesc)
        field(segmentDimensionsDesc)
    }

    // beginStruct has to come before any field call and endStruct closes the object; keys appear
    // in the order of the calls below.
    val structSerializer = serializer.beginStruct(objDesc)
    input.eventCondition?.let { structSerializer.field(eventConditionDesc, it, ::serializeEventConditionDocument) }
    input.segmentCondition?.let { structSerializer.field(segmentConditionDesc, it, ::serializeSegmentConditionDocument) }
    input.segmentDimensions?.let { structSerializer.field(segmentDimensionsDesc, it, ::serializeSegmentDimensionsDocument) }
    structSerializer.endStruct()
}
