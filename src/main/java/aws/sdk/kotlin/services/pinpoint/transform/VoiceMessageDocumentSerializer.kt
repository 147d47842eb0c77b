/*
 * Writes a VoiceMessage as a JSON object, emitting only the properties that are non-null.
 * Substitutions is a map whose values are string lists, so it is written as a nested object of
 * arrays using a separate element descriptor.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.VoiceMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVoiceMessageDocument(serializer: Serializer, input: VoiceMessage) {
    val BodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val LanguageCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LanguageCode"))
    val OriginationNumberDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginationNumber"))
    val SubstitutionsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // Has no serial name because it describes each map value, which is a list, rather than a key
    // of the outer object.
    val SubstitutionsMapValueDescriptor = SdkFieldDescriptor(SerialKind.List)
    val VoiceIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VoiceId"))
    // Only top-level keys are registered, and the value descriptor is passed directly to listEntry
    // instead.
    val objDescriptor = SdkObjectDescriptor.build {
        field(BodyDescriptor)
        field(LanguageCodeDescriptor)
        field(OriginationNumberDescriptor)
        field(SubstitutionsDescriptor)
        field(VoiceIdDescriptor)
    }
    // Keys are written in the order of the calls below, and a null property produces no key at all
    // rather than a JSON null.
    serializer.serializeStruct(objDescriptor) {
        input.body?.let { field(BodyDescriptor, it) }
        input.languageCode?.let { field(LanguageCodeDescriptor, it) }
        input.originationNumber?.let { field(OriginationNumberDescriptor, it) }
        // For example, substitutions {"Name": ["A", "B"]} becomes "Substitutions": {"Name":
        // ["A","B"]}, and an empty list for a key still yields that key with an empty array.
        input.substitutions?.let {
            mapField(SubstitutionsDescriptor) {
                for ((key, value) in it) {
                    listEntry(key, SubstitutionsMapValueDescriptor) {
                        for (item in value) {
                            serializeString(item)
                        }
                    }
                }
            }
        }
        input.voiceId?.let { field(VoiceIdDescriptor, it) }
    }
}
