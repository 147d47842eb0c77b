/*
 * Reads a JSON object into SegmentBehaviors. Its single field, Recency, is delegated to
 * deserializeRecencyDimensionDocument, which reads the nested object from the same deserializer.
 * Any other key is skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentBehaviors
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSegmentBehaviorsDocument(deserializer: Deserializer): SegmentBehaviors {
    val builder = SegmentBehaviors.Builder()
    val attr0 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Recency"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(attr0)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested call consumes the whole Recency object before the loop asks for the
                // next field.
                attr0.index -> builder.recency = deserializeRecencyDimensionDocument(deserializer)
                // A null index means the object is exhausted, so the builder is built from
                // whatever was found.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.build()
}
