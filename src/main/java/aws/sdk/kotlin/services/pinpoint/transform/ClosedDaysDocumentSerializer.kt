/*
 * Writes a ClosedDays value as a JSON object with up to five keys, CUSTOM, EMAIL, PUSH, SMS and
 * VOICE, each holding an array of rule objects. Every rule in those arrays is passed to
 * serializeClosedDaysRuleDocument, so this function only controls the outer object and the arrays.
 * Keys are written in the order the block visits them (EMAIL, SMS, PUSH, VOICE, CUSTOM), not the
 * order they are registered in objDescriptor.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ClosedDays
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeClosedDaysDocument(serializer: Serializer, input: ClosedDays) {
    // Each descriptor pairs the List serial kind with its JSON key, and objDescriptor registers
    // all five for serializeStruct; they are rebuilt on every call.
    val CUSTOM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CUSTOM"))
    val EMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EMAIL"))
    val PUSH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PUSH"))
    val SMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SMS"))
    val VOICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("VOICE"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(CUSTOM_DESCRIPTOR)
        field(EMAIL_DESCRIPTOR)
        field(PUSH_DESCRIPTOR)
        field(SMS_DESCRIPTOR)
        field(VOICE_DESCRIPTOR)
    }
    // A null channel list is skipped with ?.let, so its key is left out of the output; an empty
    // list still writes the key with an empty array.
    serializer.serializeStruct(objDescriptor) {
        input.email?.let {
            listField(EMAIL_DESCRIPTOR) {
                for (rule in it) {
                    // asSdkSerializable wraps the rule together with the rule serializer, so each
                    // element is written as a nested object inside the array.
                    serializeSdkSerializable(asSdkSerializable(rule, ::serializeClosedDaysRuleDocument))
                }
            }
        }
        input.sms?.let {
            listField(SMS_DESCRIPTOR) {
                for (rule in it) {
                    serializeSdkSerializable(asSdkSerializable(rule, ::serializeClosedDaysRuleDocument))
                }
            }
        }
        input.push?.let {
            listField(PUSH_DESCRIPTOR) {
                for (rule in it) {
                    serializeSdkSerializable(asSdkSerializable(rule, ::serializeClosedDaysRuleDocument))
                }
            }
        }
        input.voice?.let {
            listField(VOICE_DESCRIPTOR) {
                for (rule in it) {
                    serializeSdkSerializable(asSdkSerializable(rule, ::serializeClosedDaysRuleDocument))
                }
            }
        }
        input.custom?.let {
            listField(CUSTOM_DESCRIPTOR) {
                for (rule in it) {
                    serializeSdkSerializable(asSdkSerializable(rule, ::serializeClosedDaysRuleDocument))
                }
            }
        }
    }
}
