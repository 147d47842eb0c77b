/*
 * Reads an in-app message button object, which holds a DefaultConfig entry and per-platform
 * entries for Android, IOS and Web. Each key is a nested object read by a separate document reader
 * on the same deserializer. Unknown keys are skipped, and the loop ends when findNextFieldIndex
 * returns null.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.InAppMessageButton
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInAppMessageButtonDocument(deserializer: Deserializer): InAppMessageButton {
    val builder = InAppMessageButton.Builder()
    val androidDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Android"))
    val defaultConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DefaultConfig"))
    // The JSON key is "IOS" in upper case while the builder property is ios, and matching is done
    // on this descriptor, not on the property name.
    val iosDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IOS"))
    val webDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Web"))
    val descriptor = SdkObjectDescriptor.build {
        field(androidDescriptor)
        field(defaultConfigDescriptor)
        field(iosDescriptor)
        field(webDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // Android, IOS and Web all share deserializeOverrideButtonConfigurationDocument,
                // so a change to that reader affects all three platforms. Only DefaultConfig uses
                // a different reader.
                androidDescriptor.index -> builder.android = deserializeOverrideButtonConfigurationDocument(deserializer)
                
                defaultConfigDescriptor.index -> builder.defaultConfig = deserializeDefaultButtonConfigurationDocument(deserializer)
                
                iosDescriptor.index -> builder.ios = deserializeOverrideButtonConfigurationDocument(deserializer)
                
                webDescriptor.index -> builder.web = deserializeOverrideButtonConfigurationDocument(deserializer)
                
                null -> break@loop
                
                else -> skipValue()
            }
            
        }
    }
    return builder.build()
}
