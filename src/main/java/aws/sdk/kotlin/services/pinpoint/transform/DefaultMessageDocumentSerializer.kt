/*
 * Writes a DefaultMessage as a JSON object with an optional Body string and an optional
 * Substitutions map. Each map key maps to a list of strings. Null properties are left out.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.DefaultMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeDefaultMessageDocument(serializer: Serializer, input: DefaultMessage) {
    val BodyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val SubstitutionsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // Descriptor for the list value of each substitutions map entry
    val SubstitutionsEntryDescriptor = SdkFieldDescriptor(SerialKind.List)
    val objDescriptor = SdkObjectDescriptor.build {
        field(BodyDescriptor)
        field(SubstitutionsDescriptor)
    }

    val struct = serializer.beginStruct(objDescriptor)

    input.body?.let {
        struct.field(BodyDescriptor, it)
    }

    input.substitutions?.let {
                // Each map entry becomes a key whose value is an array. For example, an entry
                // "name" to ["A", "B"] writes the key "name" followed by the two strings in order.
                // An empty map still writes an empty object.
                struct.mapField(SubstitutionsDescriptor) {
                    it.forEach {
                        listEntry(it.key, SubstitutionsEntryDescriptor) {
                            it.value.forEach {
                                serializeString(it)
                            }
                        }
                    }
                }
            }

    // Closes the object. It must come after both field writes.
    struct.endStruct()
}
