/*
 * Reads a JSON object into an ApnsSandboxChannelResponse by matching each key against twelve field
 * descriptors and copying the value into a builder. Strings, booleans and the integer Version each
 * use the reader for their declared kind. Unrecognized keys are skipped, so extra fields do not
 * stop parsing. The payload deserializer supplies a JsonDeserializer over the response bytes, and
 * the built response is returned after the loop ends.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsSandboxChannelResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeApnsSandboxChannelResponseDocument(deserializer: Deserializer): ApnsSandboxChannelResponse {
    val builder = ApnsSandboxChannelResponse.Builder()
    // Each descriptor's kind lines up with the reader its branch calls. String fields use
    // deserializeString, the four Boolean fields use deserializeBoolean, and Version uses
    // deserializeInt.
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val defaultAuthenticationMethodDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultAuthenticationMethod"))
    val enabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val hasCredentialDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasCredential"))
    val hasTokenKeyDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasTokenKey"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val isArchivedDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsArchived"))
    val lastModifiedByDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val lastModifiedDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val platformDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Platform"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    // Collects all twelve descriptors so findNextFieldIndex can report which descriptor index a
    // key belongs to for the branches below.
    val descriptor = SdkObjectDescriptor.build {
        field(applicationIdDescriptor)
        field(creationDateDescriptor)
        field(defaultAuthenticationMethodDescriptor)
        field(enabledDescriptor)
        field(hasCredentialDescriptor)
        field(hasTokenKeyDescriptor)
        field(idDescriptor)
        field(isArchivedDescriptor)
        field(lastModifiedByDescriptor)
        field(lastModifiedDateDescriptor)
        field(platformDescriptor)
        field(versionDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Runs until findNextFieldIndex returns null at the end of the object. A key missing from
        // the JSON leaves that builder property as it was, and a repeated key keeps the last value
        // read.
        loop@while (true) {
            when (findNextFieldIndex()) {
                applicationIdDescriptor.index -> builder.applicationId = deserializeString()
                // CreationDate and LastModifiedDate are stored as the raw strings from the JSON,
                // since no date parsing happens here.
                creationDateDescriptor.index -> builder.creationDate = deserializeString()
                defaultAuthenticationMethodDescriptor.index -> builder.defaultAuthenticationMethod = deserializeString()
                enabledDescriptor.index -> builder.enabled = deserializeBoolean()
                hasCredentialDescriptor.index -> builder.hasCredential = deserializeBoolean()
                hasTokenKeyDescriptor.index -> builder.hasTokenKey = deserializeBoolean()
                idDescriptor.index -> builder.id = deserializeString()
                isArchivedDescriptor.index -> builder.isArchived = deserializeBoolean()
                lastModifiedByDescriptor.index -> builder.lastModifiedBy = deserializeString()
                lastModifiedDateDescriptor.index -> builder.lastModifiedDate = deserializeString()
                platformDescriptor.index -> builder.platform = deserializeString()
                // Version is the only integer field, read with deserializeInt to match its Integer
                // kind.
                versionDescriptor.index -> builder.version = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
