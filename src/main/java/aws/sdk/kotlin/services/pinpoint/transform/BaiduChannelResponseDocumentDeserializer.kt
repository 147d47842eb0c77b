/*
 * Reads one JSON object into a BaiduChannelResponse. Eleven field descriptors, each pairing a JSON
 * key with its expected kind, are registered in OBJ_DESCRIPTOR. The struct reader then reports
 * which registered field comes next, the matching value is decoded into the builder, and the loop
 * ends once no fields remain. Keys not listed are skipped, and build() runs only after the whole
 * object has been consumed.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.BaiduChannelResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeBaiduChannelResponseDocument(deserializer: Deserializer): BaiduChannelResponse {
    val builder = BaiduChannelResponse.Builder()
    // Each JsonSerialName must match the wire key exactly, and the SerialKind picks which
    // deserialize call the loop below makes for that field.
    val APPLICATION_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val CREATION_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val CREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Credential"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val HAS_CREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasCredential"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val IS_ARCHIVED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsArchived"))
    val LAST_MODIFIED_BY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LAST_MODIFIED_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Platform"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))

    // Registering each descriptor here lets the struct reader map an incoming key to that
    // descriptor's index, which the when branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_ID_DESCRIPTOR)
        field(CREATION_DATE_DESCRIPTOR)
        field(CREDENTIAL_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(HAS_CREDENTIAL_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(IS_ARCHIVED_DESCRIPTOR)
        field(LAST_MODIFIED_BY_DESCRIPTOR)
        field(LAST_MODIFIED_DATE_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    with(deserializer.deserializeStruct(OBJ_DESCRIPTOR)) {
        loop@ while (true) {
            // Keys may arrive in any order. A key that appears twice overwrites the earlier
            // builder value, and a key that never appears leaves its property unset.
            when (findNextFieldIndex()) {
                APPLICATION_ID_DESCRIPTOR.index -> builder.applicationId = deserializeString()
                CREATION_DATE_DESCRIPTOR.index -> builder.creationDate = deserializeString()
                CREDENTIAL_DESCRIPTOR.index -> builder.credential = deserializeString()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                HAS_CREDENTIAL_DESCRIPTOR.index -> builder.hasCredential = deserializeBoolean()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                IS_ARCHIVED_DESCRIPTOR.index -> builder.isArchived = deserializeBoolean()
                LAST_MODIFIED_BY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LAST_MODIFIED_DATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeString()
                PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeInt()
                // A null index means the object has no more fields, so the loop exits. The else
                // branch consumes the value of an unrecognized key so the reader stays aligned on
                // the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
