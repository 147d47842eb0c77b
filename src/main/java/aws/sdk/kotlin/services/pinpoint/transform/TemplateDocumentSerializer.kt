/*
 * Writes a Template as a JSON object with optional Name and Version strings.
 * serializeTemplateConfigurationDocument passes it as the writer for each nested template member.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Template
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeTemplateDocument(serializer: Serializer, input: Template) {
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(nameDescriptor)
        field(versionDescriptor)
    }
    val structSerializer = serializer.beginStruct(objDescriptor)
    // Null properties are not written, so a Template with neither name nor version set becomes an
    // empty object.
    input.name?.let { structSerializer.field(nameDescriptor, it) }
    input.version?.let { structSerializer.field(versionDescriptor, it) }
    structSerializer.endStruct()
}
