/*
 * Writes an EmailMessage into a structured document through a generic Serializer. It builds one
 * descriptor per JSON key and kind, and registers them in an object descriptor. Each non-null
 * property is then written inside a single struct as a field, a list or a map. RawEmail and
 * SimpleEmail values are passed on to their own document serializers, and null properties are left
 * out.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEmailMessageDocument(serializer: Serializer, input: EmailMessage) {
    val bodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val feedbackForwardingAddressDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FeedbackForwardingAddress"))
    val fromAddressDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FromAddress"))
    val rawEmailDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RawEmail"))
    val replyToAddressesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplyToAddresses"))
    val simpleEmailDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SimpleEmail"))
    val substitutionsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // This unnamed descriptor describes the value of each Substitutions entry, which is a list of
    // strings under its key.
    val substitutionsListDescriptor = SdkFieldDescriptor(SerialKind.List)
    val objDescriptor = SdkObjectDescriptor.build {
        field(bodyDescriptor)
        field(feedbackForwardingAddressDescriptor)
        field(fromAddressDescriptor)
        field(rawEmailDescriptor)
        field(replyToAddressesDescriptor)
        field(simpleEmailDescriptor)
        field(substitutionsDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // Each property is written only when non-null, so an absent value produces no key at all.
        input.body?.also { field(bodyDescriptor, it) }
        input.feedbackForwardingAddress?.also { field(feedbackForwardingAddressDescriptor, it) }
        input.fromAddress?.also { field(fromAddressDescriptor, it) }
        // Nested structs are passed to serializeRawEmailDocument, and the same serializer writes
        // them in place under RawEmail.
        input.rawEmail?.also { field(rawEmailDescriptor, it, ::serializeRawEmailDocument) }
        // An empty list still opens and closes the ReplyToAddresses list field, because only null
        // skips it.
        input.replyToAddresses?.let { list ->
            listField(replyToAddressesDescriptor) {
                for (item in list) {
                    serializeString(item)
                }
            }
        }
        input.simpleEmail?.also { field(simpleEmailDescriptor, it, ::serializeSimpleEmailDocument) }
        input.substitutions?.also { map ->
            mapField(substitutionsDescriptor) {
                val mapDescriptor = substitutionsListDescriptor
                for ((key, value) in map) {
                    // listEntry writes each key with a nested string list as its value, so key
                    // "name" mapped to listOf("a", "b") becomes "name": ["a", "b"].
                    listEntry(key, mapDescriptor) {
                        for (item in value) {
                            serializeString(item)
                        }
                    }
                }
            }
        }
    }
}
