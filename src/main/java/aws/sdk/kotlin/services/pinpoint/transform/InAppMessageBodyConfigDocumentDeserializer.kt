/*
 * Reads an in-app message body config object into InAppMessageBodyConfig. Body and TextColor are
 * copied as strings, and Alignment is read as a string and then mapped to the Alignment enum. Keys
 * other than these three are skipped, and any key missing from the input leaves the matching
 * builder property unassigned.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.Alignment
import aws.sdk.kotlin.services.pinpoint.model.InAppMessageBodyConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInAppMessageBodyConfigDocument(deserializer: Deserializer): InAppMessageBodyConfig {
    val builder = InAppMessageBodyConfig.Builder()
    val alignmentDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Alignment"))
    val bodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val textColorDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TextColor"))
    val descriptor = SdkObjectDescriptor.build {
        field(alignmentDescriptor)
        field(bodyDescriptor)
        field(textColorDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // Alignment has an Enum descriptor, but its wire value is a JSON string, so the
                // string is read first and converted with Alignment.fromValue.
                alignmentDescriptor.index -> builder.alignment = Alignment.fromValue(deserializeString())
                
                bodyDescriptor.index -> builder.body = deserializeString()
                
                textColorDescriptor.index -> builder.textColor = deserializeString()
                
                null -> break@loop
                
                else -> skipValue()
            }
            
        }
    }
    return builder.build()
}
