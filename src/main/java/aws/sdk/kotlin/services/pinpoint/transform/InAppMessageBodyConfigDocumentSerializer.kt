/*
 * Writes an InAppMessageBodyConfig as a struct with up to three fields, mirroring
 * deserializeInAppMessageBodyConfigDocument. Each property is checked and written only when it is
 * non-null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.InAppMessageBodyConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeInAppMessageBodyConfigDocument(serializer: Serializer, input: InAppMessageBodyConfig) {
    val alignmentDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Alignment"))
    val bodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val textColorDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TextColor"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(alignmentDescriptor)
        field(bodyDescriptor)
        field(textColorDescriptor)
    }

    serializer.serializeStruct(objectDescriptor) {
        val inputVal = input.alignment
        if (inputVal != null) {
            // The enum is written as its value string, which matches how the deserializer reads
            // Alignment back from a string.
            field(alignmentDescriptor, inputVal.value)
        }
        
        // With alignment and textColor null and body set to "Hi", only the Body field is emitted,
        // and no null fields are written.
        val inputVal1 = input.body
        if (inputVal1 != null) {
            field(bodyDescriptor, inputVal1)
        }
        
        val inputVal2 = input.textColor
        if (inputVal2 != null) {
            field(textColorDescriptor, inputVal2)
        }
        
    }
}
