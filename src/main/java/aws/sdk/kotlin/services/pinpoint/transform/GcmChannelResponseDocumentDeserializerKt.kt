/*
 * Reads a JSON object from a Deserializer into a GcmChannelResponse. Eleven field descriptors pair
 * each wire key with its kind, and the object descriptor registers them. The loop asks the struct
 * iterator for each next field's index and dispatches to the matching typed read, storing the
 * value on the builder. The builder is built once the object ends, and keys that never appear
 * leave their properties unset.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.GcmChannelResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeGcmChannelResponseDocument(deserializer: Deserializer): GcmChannelResponse {
    val builder = GcmChannelResponse.Builder()
    // Descriptors are rebuilt on every call. Each JsonSerialName must match the payload key
    // exactly, so renaming one changes which key is read.
    val applicationIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val credentialDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Credential"))
    val enabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val hasCredentialDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasCredential"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val isArchivedDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsArchived"))
    val lastModifiedByDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val lastModifiedDateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val platformDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Platform"))
    val versionDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    // The when below compares against the indices of these descriptors, so every descriptor it
    // matches must be registered here.
    val objDescriptor = SdkObjectDescriptor.build {
        field(applicationIdDescriptor)
        field(creationDateDescriptor)
        field(credentialDescriptor)
        field(enabledDescriptor)
        field(hasCredentialDescriptor)
        field(idDescriptor)
        field(isArchivedDescriptor)
        field(lastModifiedByDescriptor)
        field(lastModifiedDateDescriptor)
        field(platformDescriptor)
        field(versionDescriptor)
    }
    val iterator = deserializer.deserializeStruct(objDescriptor)
    while (true) {
        // Unknown keys fall to the else branch and their values are skipped, so extra fields in a
        // response don't stop parsing.
        when (iterator.findNextFieldIndex()) {
            applicationIdDescriptor.index -> builder.applicationId = iterator.deserializeString()
            creationDateDescriptor.index -> builder.creationDate = iterator.deserializeString()
            credentialDescriptor.index -> builder.credential = iterator.deserializeString()
            // Each read uses the typed call matching the SerialKind declared for that descriptor.
            // Enabled, HasCredential and IsArchived are read as booleans, and Version as an Int.
            enabledDescriptor.index -> builder.enabled = iterator.deserializeBoolean()
            hasCredentialDescriptor.index -> builder.hasCredential = iterator.deserializeBoolean()
            idDescriptor.index -> builder.id = iterator.deserializeString()
            isArchivedDescriptor.index -> builder.isArchived = iterator.deserializeBoolean()
            lastModifiedByDescriptor.index -> builder.lastModifiedBy = iterator.deserializeString()
            lastModifiedDateDescriptor.index -> builder.lastModifiedDate = iterator.deserializeString()
            platformDescriptor.index -> builder.platform = iterator.deserializeString()
            versionDescriptor.index -> builder.version = iterator.deserializeInt()
            // Null marks the end of the object. For an empty object this happens on the first
            // call, and a GcmChannelResponse with every property unset is returned.
            null -> return builder.build()
            else -> iterator.skipValue()
        }
    }
}
