/*
 * Writes an OpenHours value as a JSON object through the given Serializer. Each of the five
 * channel properties, when non-null, becomes a map member. Each map entry holds a list of rules,
 * and every rule is passed to serializeOpenHoursRuleDocument. The field descriptors are rebuilt on
 * every call and registered on one object descriptor before beginStruct opens the struct.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.OpenHours
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Channels are written in the order email, sms, push, voice, custom, not in descriptor order. A
 * null channel is left out of the output, while an empty map still produces an empty map member.
 */
fun serializeOpenHoursDocument(serializer: Serializer, input: OpenHours)  {
    
    val customField = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CUSTOM")) 
    // The entry key is passed separately to listEntry, so this descriptor carries only the list
    // kind and no name.
    val customRulesField = SdkFieldDescriptor(SerialKind.List)

    val emailField = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("EMAIL")) 
    val emailRulesField = SdkFieldDescriptor(SerialKind.List)

    val pushField = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("PUSH")) 
    val pushRulesField = SdkFieldDescriptor(SerialKind.List)

    val smsField = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("SMS")) 
    val smsRulesField = SdkFieldDescriptor(SerialKind.List)

    val voiceField = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("VOICE")) 
    val voiceRulesField = SdkFieldDescriptor(SerialKind.List)

    // Only the five map-level descriptors are registered here; the list descriptors are used
    // directly by listEntry.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(customField) 
        field(emailField) 
        field(pushField) 
        field(smsField) 
        field(voiceField) 
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.email?.let {
			mapField(emailField) {
                input.email.forEach {
                    // Each map key becomes one entry whose value is a JSON array. For example, an
                    // entry with two rules yields an array of two objects, and an entry with no
                    // rules yields an empty array.
                    listEntry(it.key, emailRulesField) {
                        it.value.forEach {
                            // Each rule is wrapped with the rule serializer, so it is written as
                            // its own nested object inside the array.
                            serializeSdkSerializable(asSdkSerializable(it, ::serializeOpenHoursRuleDocument))
                        }
                    }
                }
            }
        }
        input.sms?.let {
			mapField(smsField) {
                input.sms.forEach {
                    listEntry(it.key, smsRulesField) {
                        it.value.forEach {
                            serializeSdkSerializable(asSdkSerializable(it, ::serializeOpenHoursRuleDocument))
                        }
                    }
                }
            }
        }
        input.push?.let {
			mapField(pushField) {
                input.push.forEach {
                    listEntry(it.key, pushRulesField) {
                        it.value.forEach {
                            serializeSdkSerializable(asSdkSerializable(it, ::serializeOpenHoursRuleDocument))
                        }
                    }
                }
            }
        }
        input.voice?.let {
			mapField(voiceField) {
                input.voice.forEach {
                    listEntry(it.key, voiceRulesField) {
                        it.value.forEach {
                            serializeSdkSerializable(asSdkSerializable(it, ::serializeOpenHoursRuleDocument))
                        }
                    }
                }
            }
        }
        input.custom?.let {
			mapField(customField) {
                input.custom.forEach {
                    listEntry(it.key, customRulesField) {
                        it.value.forEach {
                            serializeSdkSerializable(asSdkSerializable(it, ::serializeOpenHoursRuleDocument))
                        }
                    }
                }
            }
        }
    }.endStruct()
}
