/*
 * Writes an InAppMessageHeaderConfig as a JSON object with the keys Alignment, Header and
 * TextColor, the same names the header config deserializer reads. Each property is written only
 * when it is not null, so an input whose properties are all null yields an empty object.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.InAppMessageHeaderConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeInAppMessageHeaderConfigDocument(serializer: Serializer, input: InAppMessageHeaderConfig) {
    val alignmentDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Alignment"))
    val headerDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Header"))
    val textColorDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TextColor"))

    val objectDescriptor = SdkObjectDescriptor.build {
        field(alignmentDescriptor)
        field(headerDescriptor)
        field(textColorDescriptor)
    }

    serializer.beginStruct(objectDescriptor)
        .apply {
            // The enum is written as its value string, not as the enum object.
            input.alignment?.let { field(alignmentDescriptor, it.value) }
            input.header?.let { field(headerDescriptor, it) }
            input.textColor?.let { field(textColorDescriptor, it) }
        }
        .endStruct()
}
