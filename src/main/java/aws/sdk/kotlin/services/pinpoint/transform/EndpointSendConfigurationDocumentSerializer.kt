/*
 * Writes an EndpointSendConfiguration as one JSON object. Each property is emitted only when it is
 * non-null, so a missing value produces no key at all rather than a JSON null. Context is written
 * as a flat string map. Substitutions is written as a map whose values are JSON arrays of strings,
 * using the unnamed container descriptor for each inner list.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EndpointSendConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEndpointSendConfigurationDocument(serializer: Serializer, input: EndpointSendConfiguration) {
    val bodyOverrideDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BodyOverride"))
    val contextDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Context"))
    val rawContentDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RawContent"))
    val substitutionsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Substitutions"))
    // Unregistered and unnamed, because it only describes each Substitutions value list.
    val substitutionsContainerDescriptor = SdkFieldDescriptor(SerialKind.List)
    val titleOverrideDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TitleOverride"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(bodyOverrideDescriptor)
        field(contextDescriptor)
        field(rawContentDescriptor)
        field(substitutionsDescriptor)
        field(titleOverrideDescriptor)
    }
    // Fields are written in the order of these statements, and that order decides the key order in
    // the output.
    serializer.serializeStruct(objDescriptor) {
        input.bodyOverride?.let { field(bodyOverrideDescriptor, it) }
        // A null map skips the key entirely, while an empty map still writes "Context" with an
        // empty object.
        if (input.context != null) {
            mapField(contextDescriptor) {
                for ((key, value) in input.context) {
                    entry(key, value)
                }
            }
        }
        input.rawContent?.let { field(rawContentDescriptor, it) }
        if (input.substitutions != null) {
            mapField(substitutionsDescriptor) {
                // targets [String]
                for ((key, value) in input.substitutions) {
                    // Writes the key and then the value list as an array, keeping the element
                    // order. For example, {"name":["a","b"]} is written as "name":["a","b"].
                    listEntry(key, substitutionsContainerDescriptor) {
                        for (element in value) {
                            serializeString(element)
                        }
                    }
                }
            }
        }
        input.titleOverride?.let { field(titleOverrideDescriptor, it) }
    }
}
