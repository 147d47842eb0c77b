/*
 * Writes a RawEmail as a JSON object with a single "Data" key that carries the email's bytes.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.RawEmail
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.util.encodeBase64String

internal fun serializeRawEmailDocument(serializer: Serializer, input: RawEmail) {
    val dataDescriptor = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("Data"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(dataDescriptor)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // JSON has no binary type, so the bytes are written as a Base64 string; for example, the three
    // bytes of "abc" become "YWJj". A null data property leaves the key out.
    input.data?.let { struct.field(dataDescriptor, it.encodeBase64String()) }
    struct.endStruct()
}
