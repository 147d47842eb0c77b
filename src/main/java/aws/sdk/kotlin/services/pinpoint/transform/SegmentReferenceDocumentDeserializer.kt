/*
 * Reads a SegmentReference by looping over the object's fields and filling a builder: Id becomes a
 * string and Version an integer. Unknown member names are skipped, so extra fields do not stop
 * parsing.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SegmentReference
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSegmentReferenceDocument(deserializer: Deserializer): SegmentReference {
    val builder = SegmentReference.Builder()
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(idDescriptor)
        field(versionDescriptor)
    }
    deserializer.deserializeStruct(objectDescriptor) {
        loop@ while (true) {
            // findNextFieldIndex gives the index of the matching descriptor, or null once no
            // fields remain, which ends the loop; members missing from the input stay unset on the
            // builder.
            when (findNextFieldIndex()) {
                idDescriptor.index -> builder.id = deserializeString()
                versionDescriptor.index -> builder.version = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
