/*
 * Decodes a SendUsersMessageResponse from a Deserializer by reading its fields in whatever order
 * they arrive. Each recognised field is stored in a local variable, and those values are copied
 * into the builder only after the struct ends. Result is a map of maps: the outer key maps to an
 * inner map, and each inner value is decoded by deserializeEndpointMessageResultDocument.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EndpointMessageResult
import aws.sdk.kotlin.services.pinpoint.model.SendUsersMessageResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSendUsersMessageResponseDocument(deserializer: Deserializer): SendUsersMessageResponse {
    val builder = SendUsersMessageResponse.Builder()
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val requestIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RequestId"))
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Result"))
    // inner map of each Result entry, no serial name of its own
    val resultValueDescriptor = SdkFieldDescriptor(SerialKind.Map)
    val objectDescriptor = SdkObjectDescriptor.build {
        field(applicationIdDescriptor)
        field(requestIdDescriptor)
        field(resultDescriptor)
    }
    // These stay null when their field never appears, so a missing field reaches the builder as
    // null.
    var field_0_variable : String? = null
    var field_1_variable : String? = null
    var field_2_variable : MutableMap<String, Map<String, EndpointMessageResult>>? = null
    deserializer.deserializeStruct(objectDescriptor) {
        while(true) {
            // findNextFieldIndex returns null once the struct has no more fields, which ends the
            // loop at the break below.
            when (findNextFieldIndex()) {
                applicationIdDescriptor.index -> field_0_variable = deserializeString()
                requestIdDescriptor.index -> field_1_variable = deserializeString()
                // For example, {"Result":{"a":{"b":{...}}}} gives result["a"]["b"], which holds
                // the decoded EndpointMessageResult.
                resultDescriptor.index -> field_2_variable =
                    deserializer.deserializeMap(resultDescriptor) {
                        val col0 = mutableMapOf<String, Map<String, EndpointMessageResult>>()
                        while (hasNextEntry()) {
                            val key1 = key()
                             // A null outer value is consumed by deserializeNull and its key is
                             // left out of col0 instead of being stored as null.
                             if (nextHasValue()) {
                            col0[key1] = deserializer.deserializeMap(resultValueDescriptor) {
                            val col1 = mutableMapOf<String, EndpointMessageResult>()
                            while(hasNextEntry()) {
                                val key3 = key()
                                 // A null value in the inner map is dropped in the same way, so
                                 // neither map level ever holds null values.
                                 if (nextHasValue()) {
                            col1[key3] = deserializeEndpointMessageResultDocument(deserializer)
                        } else { deserializeNull() }
                            }
                            col1
                        }
                        } else { deserializeNull() }
                        }
                        col0
                    }
                null -> break
                else -> skipValue()
            }
        }
    }
    builder.applicationId = field_0_variable
    builder.requestId = field_1_variable
    builder.result = field_2_variable
    return builder.build()
}
