/*
 * Turns a JSON object into a VoiceChannelResponse by matching each key to a field descriptor and
 * copying its value into a builder. The ten descriptors are registered in objDescriptor so the
 * runtime can map each incoming key to a descriptor index, and the read loop then switches on that
 * index. Fields missing from the input are never assigned, so the built object keeps the builder's
 * defaults for them.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.VoiceChannelResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeVoiceChannelResponseDocument(deserializer: Deserializer): VoiceChannelResponse {
    // The builder collects values as keys arrive in any order, and the response object is only
    // created once the loop has consumed the whole JSON object.
    val builder = VoiceChannelResponse.Builder()
    val ApplicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val CreationDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val EnabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val HasCredentialDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasCredential"))
    val IdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val IsArchivedDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsArchived"))
    val LastModifiedByDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LastModifiedDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val PlatformDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Platform"))
    val VersionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    // Each descriptor must be registered here, or findNextFieldIndex can never return its index
    // and that key would fall through to skipValue.
    val objDescriptor = SdkObjectDescriptor.build {
        field(ApplicationIdDescriptor)
        field(CreationDateDescriptor)
        field(EnabledDescriptor)
        field(HasCredentialDescriptor)
        field(IdDescriptor)
        field(IsArchivedDescriptor)
        field(LastModifiedByDescriptor)
        field(LastModifiedDateDescriptor)
        field(PlatformDescriptor)
        field(VersionDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Because each branch simply assigns to the builder, a key that appears twice ends
            // with its last value.
            when (findNextFieldIndex()) {
                ApplicationIdDescriptor.index -> builder.applicationId = deserializeString()
                CreationDateDescriptor.index -> builder.creationDate = deserializeString()
                EnabledDescriptor.index -> builder.enabled = deserializeBoolean()
                HasCredentialDescriptor.index -> builder.hasCredential = deserializeBoolean()
                IdDescriptor.index -> builder.id = deserializeString()
                IsArchivedDescriptor.index -> builder.isArchived = deserializeBoolean()
                LastModifiedByDescriptor.index -> builder.lastModifiedBy = deserializeString()
                LastModifiedDateDescriptor.index -> builder.lastModifiedDate = deserializeString()
                PlatformDescriptor.index -> builder.platform = deserializeString()
                // Version is read as a JSON integer, for example "Version": 3 sets version to 3.
                VersionDescriptor.index -> builder.version = deserializeInt()
                // A null index ends the object and exits the loop; any other index, meaning an
                // unrecognised key, is skipped so new fields do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
