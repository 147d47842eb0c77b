/*
 * Reads a JSON object into an EmailChannelResponse. It declares one field descriptor per expected
 * member and registers them all in an object descriptor. It then walks the object's members and
 * copies each recognized value into a builder. Members with unknown keys are skipped, and members
 * absent from the input are never assigned on the builder. The builder is built only after the
 * whole object has been consumed.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.EmailChannelResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The descriptors are created fresh on each call. The `when` below dispatches on each descriptor's
 * index, so every descriptor it tests must also be registered in OBJ_DESCRIPTOR.
 */
internal fun deserializeEmailChannelResponseDocument(deserializer: Deserializer): EmailChannelResponse {
    val builder = EmailChannelResponse.Builder()
    // The serial name is the exact JSON key that is matched. The SerialKind must agree with the
    // read call used for that field below, here String paired with deserializeString.
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val CONFIGURATIONSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigurationSet"))
    // CreationDate, like LastModifiedDate, is read as a plain string and is not parsed into a
    // timestamp.
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val FROMADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FromAddress"))
    val HASCREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasCredential"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val IDENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Identity"))
    val ISARCHIVED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsArchived"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    // MessagesPerSecond and Version are the only Integer fields, and both are read with
    // deserializeInt.
    val MESSAGESPERSECOND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MessagesPerSecond"))
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Platform"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))

    // Registration is what lets findNextFieldIndex map an incoming key to one of these
    // descriptors' indexes. A descriptor left out of this block would never match in the loop.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(CONFIGURATIONSET_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(FROMADDRESS_DESCRIPTOR)
        field(HASCREDENTIAL_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(IDENTITY_DESCRIPTOR)
        field(ISARCHIVED_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(MESSAGESPERSECOND_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass consumes one member's value. The loop ends only when findNextFieldIndex
        // reports that no members remain.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPLICATIONID_DESCRIPTOR.index -> builder.applicationId = deserializeString()
                CONFIGURATIONSET_DESCRIPTOR.index -> builder.configurationSet = deserializeString()
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeString()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                FROMADDRESS_DESCRIPTOR.index -> builder.fromAddress = deserializeString()
                HASCREDENTIAL_DESCRIPTOR.index -> builder.hasCredential = deserializeBoolean()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                IDENTITY_DESCRIPTOR.index -> builder.identity = deserializeString()
                ISARCHIVED_DESCRIPTOR.index -> builder.isArchived = deserializeBoolean()
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeString()
                MESSAGESPERSECOND_DESCRIPTOR.index -> builder.messagesPerSecond = deserializeInt()
                PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeInt()
                // Null means the object is exhausted. An index matching no descriptor falls to the
                // else branch, which skips that value so that an unexpected key does not stop
                // parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A repeated key overwrites the earlier value. For example, if "Enabled" appears first as true
    // and then as false, builder.enabled ends up false.
    return builder.build()
}
