/*
 * Reads a JSON object into a Template, taking its Name and Version strings through a struct
 * iterator and a builder; it is the reading counterpart of serializeTemplateDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Template
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTemplateDocument(deserializer: Deserializer): Template {
    var builder = Template.Builder()
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(nameDescriptor)
        field(versionDescriptor)
    }
    val iterator = deserializer.deserializeStruct(objDescriptor)
    loop@while (true) {
        // A key other than Name or Version is skipped, and a missing key leaves that builder
        // property untouched. The loop ends when the iterator reports no further field.
        when (iterator.findNextFieldIndex()) {
            nameDescriptor.index -> builder.name = iterator.deserializeString()
            versionDescriptor.index -> builder.version = iterator.deserializeString()
            null -> break@loop
            else -> iterator.skipValue()
        }
    }
    return builder.build()
}
