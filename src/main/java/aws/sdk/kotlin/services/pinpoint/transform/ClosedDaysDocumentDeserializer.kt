/*
 * Reads a JSON object into ClosedDays, where each of five channel keys (CUSTOM, EMAIL, PUSH, SMS
 * and VOICE) holds an array of rule objects. Every array is read the same way: elements are parsed
 * by deserializeClosedDaysRuleDocument into a fresh list, and null elements are dropped. Each list
 * is assigned to the matching builder property, and keys outside these five are skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ClosedDays
import aws.sdk.kotlin.services.pinpoint.model.ClosedDaysRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeClosedDaysDocument(deserializer: Deserializer): ClosedDays {
    val builder = ClosedDays.Builder()
    // All five descriptors are lists. The JSON keys are upper-case while the builder properties
    // use lower-case names, so the mapping between them lives only in the when branches below.
    val CUSTOM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CUSTOM"))
    val EMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EMAIL"))
    val PUSH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PUSH"))
    val SMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SMS"))
    val VOICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("VOICE"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOM_DESCRIPTOR)
        field(EMAIL_DESCRIPTOR)
        field(PUSH_DESCRIPTOR)
        field(SMS_DESCRIPTOR)
        field(VOICE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                // Each branch builds its own list, col0, so lists for different channels never
                // share elements. col0 is local to the lambda and is returned as its result.
                CUSTOM_DESCRIPTOR.index -> builder.custom = deserializer.deserializeList(CUSTOM_DESCRIPTOR)  {
                    val col0 = mutableListOf<ClosedDaysRule>()
                    while(hasNextElement()) {
                        // nextHasValue tells a rule object from a JSON null. The null is still
                        // consumed with deserializeNull, so the reader advances past it before
                        // hasNextElement is asked again.
                        val el0 = if (nextHasValue()) {
                            deserializeClosedDaysRuleDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        // For example, an array of [rule1, null, rule2] yields a list of two rules
                        // in their original order.
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // Same pattern as CUSTOM, storing the result in builder.email. An empty array
                // gives an empty list rather than leaving the property unset.
                EMAIL_DESCRIPTOR.index -> builder.email = deserializer.deserializeList(EMAIL_DESCRIPTOR)  {
                    val col0 = mutableListOf<ClosedDaysRule>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeClosedDaysRuleDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                PUSH_DESCRIPTOR.index -> builder.push = deserializer.deserializeList(PUSH_DESCRIPTOR)  {
                    val col0 = mutableListOf<ClosedDaysRule>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeClosedDaysRuleDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                SMS_DESCRIPTOR.index -> builder.sms = deserializer.deserializeList(SMS_DESCRIPTOR)  {
                    val col0 = mutableListOf<ClosedDaysRule>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeClosedDaysRuleDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // VOICE, like the other channels, is assigned whole: if the key occurs twice, the
                // second array replaces the first instead of being appended.
                VOICE_DESCRIPTOR.index -> builder.voice = deserializer.deserializeList(VOICE_DESCRIPTOR)  {
                    val col0 = mutableListOf<ClosedDaysRule>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeClosedDaysRuleDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // A null index marks the end of the object and leaves the loop. builder.build()
                // then runs with whichever of the five lists were present.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
