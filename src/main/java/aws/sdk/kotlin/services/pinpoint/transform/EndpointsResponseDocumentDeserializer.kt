/*
 * Reads an EndpointsResponse from a structured document by matching each incoming field index
 * against descriptors looked up by name. Only the Item field is decoded, and each of its list
 * elements is handed to deserializeEndpointResponseDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EndpointResponse
import aws.sdk.kotlin.services.pinpoint.model.EndpointsResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEndpointsResponseDocument(deserializer: Deserializer): EndpointsResponse {
    var builder = EndpointsResponse.Builder()
    val objects = buildMap<String, SdkFieldDescriptor> {
        put("Item", SdkFieldDescriptor(SerialKind.List, JsonSerialName("Item")))
    }
    val objDescriptor = SdkObjectDescriptor.build {
        field(objects.getValue("Item"))
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the struct, which ends the loop. An
            // index that matches no descriptor goes to skipValue, so unknown keys are passed over
            // rather than stopping the parse.
            when (findNextFieldIndex()) {
                objects.getValue("Item").index -> {
                    builder.item = buildList<EndpointResponse> {
                        deserializer.deserializeList(objects.getValue("Item")) {
                            while (hasNextElement()) {
                                // A null element is consumed with deserializeNull and dropped, so
                                // an Item array of three entries with one null yields a list of
                                // two.
                                if (nextHasValue()) {
                                    add(deserializeEndpointResponseDocument(deserializer))
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
