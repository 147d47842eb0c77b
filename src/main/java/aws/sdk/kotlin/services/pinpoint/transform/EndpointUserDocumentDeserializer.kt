/*
 * Reads an EndpointUser JSON object, which holds a UserAttributes map of string lists and a UserId
 * string, into a builder and returns the built value. It uses the same loop as the other struct
 * readers: it dispatches on findNextFieldIndex, stops on null and skips unknown keys.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EndpointUser
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEndpointUserDocument(deserializer: Deserializer): EndpointUser {
    val builder = EndpointUser.Builder()
    val userAttributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("UserAttributes"))
    // Describes only the inner string list of each UserAttributes entry, which is why it has no
    // JSON name and is not registered.
    val userAttributesContainerDescriptor = SdkFieldDescriptor(SerialKind.List)
    val userIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserId"))
    val descriptor = SdkObjectDescriptor.build {
        field(userAttributesDescriptor)
        field(userIdDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // Null entries and null list elements are consumed and dropped. For example,
                // {"k":[null,"v"],"z":null} yields {k=[v]}.
                userAttributesDescriptor.index -> builder.userAttributes =
                    deserializer.deserializeMap(userAttributesDescriptor) {
                        val userAttributes = mutableMapOf<String, List<String>>()
                        // entries and elements with null values are skipped
                        while (hasNextEntry()) {
                            val key = key()
                            val values = if (nextHasValue()) {
                                deserializer.deserializeList(userAttributesContainerDescriptor) {
                                    val list = mutableListOf<String>()
                                    while (hasNextElement()) {
                                        // deserializeNull must consume the null before continue,
                                        // or the next hasNextElement call would still be
                                        // positioned on it.
                                        val element = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                                        list.add(element)
                                    }
                                    list
                                }
                            } else { deserializeNull(); continue }
                            userAttributes[key] = values
                        }
                        userAttributes
                    }
                userIdDescriptor.index -> builder.userId = deserializeString()
                // Ends the field loop once the object has no more keys.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Properties whose keys were absent from the JSON keep their builder defaults.
    return builder.build()
}
