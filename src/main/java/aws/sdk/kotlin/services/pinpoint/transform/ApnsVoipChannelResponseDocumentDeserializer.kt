/*
 * Reads a JSON object into an ApnsVoipChannelResponse. Twelve descriptors map JSON keys to builder
 * properties. deserializeStruct walks the object's keys, and the loop dispatches each key to the
 * matching typed read that sets the builder. The result is built once the object ends. The payload
 * deserializer calls this with a JsonDeserializer over the response bytes.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsVoipChannelResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeApnsVoipChannelResponseDocument(deserializer: Deserializer): ApnsVoipChannelResponse {
    // The builder collects values as they arrive, so the order of keys in the JSON does not
    // matter. A key absent from the input leaves its property unset on the built response.
    val builder = ApnsVoipChannelResponse.Builder()
    val APPLICATION_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val CREATION_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val DEFAULT_AUTHENTICATION_METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultAuthenticationMethod"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val HAS_CREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasCredential"))
    val HAS_TOKEN_KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasTokenKey"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val IS_ARCHIVED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsArchived"))
    val LAST_MODIFIED_BY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LAST_MODIFIED_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Platform"))
    // Version is read as an Int. CreationDate and LastModifiedDate are kept as plain strings and
    // are not parsed here.
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    // Registering the descriptors here gives each one the index that findNextFieldIndex reports,
    // and the when branches below match on that index, not on the key name.
    val objDescriptor = SdkObjectDescriptor.build {
        field(APPLICATION_ID_DESCRIPTOR)
        field(CREATION_DATE_DESCRIPTOR)
        field(DEFAULT_AUTHENTICATION_METHOD_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(HAS_CREDENTIAL_DESCRIPTOR)
        field(HAS_TOKEN_KEY_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(IS_ARCHIVED_DESCRIPTOR)
        field(LAST_MODIFIED_BY_DESCRIPTOR)
        field(LAST_MODIFIED_DATE_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Each pass consumes one key and its value. The loop ends only when findNextFieldIndex
        // returns null at the end of the object.
        loop@ while (true) {
            // An index that matches no descriptor, such as one for a key not listed above, falls
            // to else and its value is skipped, so unknown keys do not fail the read. A key that
            // appears twice is assigned twice, and the later value wins.
            when (findNextFieldIndex()) {
                APPLICATION_ID_DESCRIPTOR.index -> builder.applicationId = deserializeString()
                CREATION_DATE_DESCRIPTOR.index -> builder.creationDate = deserializeString()
                DEFAULT_AUTHENTICATION_METHOD_DESCRIPTOR.index -> builder.defaultAuthenticationMethod = deserializeString()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                HAS_CREDENTIAL_DESCRIPTOR.index -> builder.hasCredential = deserializeBoolean()
                HAS_TOKEN_KEY_DESCRIPTOR.index -> builder.hasTokenKey = deserializeBoolean()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                IS_ARCHIVED_DESCRIPTOR.index -> builder.isArchived = deserializeBoolean()
                LAST_MODIFIED_BY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LAST_MODIFIED_DATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeString()
                PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeInt()
                // Leaving here closes the struct read. Without this break, the loop would keep
                // asking for keys past the object's end.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build() runs only after every key of the object has been consumed or skipped.
    return builder.build()
}
