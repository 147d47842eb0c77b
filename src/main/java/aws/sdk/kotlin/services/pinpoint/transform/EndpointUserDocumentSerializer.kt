/*
 * Writes an EndpointUser as a struct. Field descriptors are built into a name map first, then the
 * struct is emitted. The attribute map goes out as one list entry of strings per key, and the user
 * id as a plain string field. Null properties are left out of the output entirely.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EndpointUser
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEndpointUserDocument(serializer: Serializer, input: EndpointUser) {
    val objects = buildMap<String, SdkFieldDescriptor> {
        put("UserAttributes", SdkFieldDescriptor(SerialKind.Map, JsonSerialName("UserAttributes")))
        // descriptor of the list stored under each user attribute key
        put("List.__serialName.Element", SdkFieldDescriptor(SerialKind.List))
        put("UserId", SdkFieldDescriptor(SerialKind.String, JsonSerialName("UserId")))
    }
    val objDescriptor = SdkObjectDescriptor.build {
        field(objects.getValue("UserAttributes"))
        field(objects.getValue("UserId"))
    }
    serializer.serializeStruct(objDescriptor) {
        // Each map key opens a listEntry whose elements are that key's strings in list order. A
        // key with an empty list still gets an entry, just with no elements.
        input.userAttributes?.let { inputVal ->
            mapField(objects.getValue("UserAttributes")) {
                inputVal.forEach { (key, value) ->
                    listEntry(key, objects.getValue("List.__serialName.Element")) {
                        for (element in value) {
                            serializeString(element)
                        }
                    }
                }
            }
        }
        input.userId?.let { inputVal ->
            field(objects.getValue("UserId"), inputVal)
        }
    }
}
