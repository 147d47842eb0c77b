/*
 * Reads a JSON object into an InAppMessageHeaderConfig, mapping Alignment, Header and TextColor
 * onto a builder. The loop asks the struct iterator for the next known field index, reads that
 * value as a string, and stops when the iterator returns null. Unknown keys are skipped, so they
 * do not end the read. Fields absent from the input stay unset on the builder.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Alignment
import aws.sdk.kotlin.services.pinpoint.model.InAppMessageHeaderConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInAppMessageHeaderConfigDocument(deserializer: Deserializer): InAppMessageHeaderConfig {
    val builder = InAppMessageHeaderConfig.Builder()
    val alignmentDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Alignment"))
    val headerDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Header"))
    val textColorDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TextColor"))
    val descriptor = SdkObjectDescriptor.build {
        field(alignmentDescriptor)
        field(headerDescriptor)
        field(textColorDescriptor)
    }
    val iterator = deserializer.deserializeStruct(descriptor)
    loop@ while (true) {
        when (iterator.findNextFieldIndex()) {
            // Alignment arrives as a string and is turned into the enum by Alignment.fromValue.
            alignmentDescriptor.index -> builder.alignment = Alignment.fromValue(iterator.deserializeString())
            headerDescriptor.index -> builder.header = iterator.deserializeString()
            textColorDescriptor.index -> builder.textColor = iterator.deserializeString()
            null -> break@loop
            else -> iterator.skipValue()
        }
    }
    return builder.build()
}
