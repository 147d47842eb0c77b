/*
 * Reads one SMS channel response object from a Deserializer into a SmsChannelResponse. Fourteen
 * field descriptors are registered in an object descriptor, and each key the struct iterator
 * yields is matched against them by index. Each match is decoded with the primitive reader for its
 * kind and stored on a builder, which is built once the iterator reports no more fields.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SmsChannelResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSmsChannelResponseDocument(deserializer: Deserializer) : SmsChannelResponse {
    // The builder starts with every property unset, so any key missing from the input leaves that
    // property at the builder's default in the result.
    var builder = SmsChannelResponse.Builder();val descriptor0 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val descriptor1 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val descriptor2 = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val descriptor3 = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasCredential"))
    val descriptor4 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val descriptor5 = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsArchived"))
    val descriptor6 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val descriptor7 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedDate"))
    val descriptor8 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Platform"))
    val descriptor9 = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("PromotionalMessagesPerSecond"))
    val descriptor10 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SenderId"))
    val descriptor11 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShortCode"))
    val descriptor12 = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TransactionalMessagesPerSecond"))
    val descriptor13 = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    // Registering a descriptor here gives it the index that the when branches below compare
    // against, so a descriptor left out of this block could never match.
    val objDescriptor = SdkObjectDescriptor.build {
        field(descriptor0)
        field(descriptor1)
        field(descriptor2)
        field(descriptor3)
        field(descriptor4)
        field(descriptor5)
        field(descriptor6)
        field(descriptor7)
        field(descriptor8)
        field(descriptor9)
        field(descriptor10)
        field(descriptor11)
        field(descriptor12)
        field(descriptor13)
    }
    val iterator = deserializer.deserializeStruct(objDescriptor)
    // The loop runs until findNextFieldIndex returns null at the end of the object; because each
    // branch simply assigns, a key repeated in the input keeps the last value read.
    while(true) { 
        // For input {"Enabled":true,"Extra":5}, the first call matches descriptor2 and sets
        // enabled to true, the second finds no registered field so skipValue discards 5, and the
        // third returns null and ends the loop.
        when (iterator.findNextFieldIndex()) {
            descriptor0.index -> builder.applicationId = iterator.deserializeString()
            descriptor1.index -> builder.creationDate = iterator.deserializeString()
            descriptor2.index -> builder.enabled = iterator.deserializeBoolean()
            descriptor3.index -> builder.hasCredential = iterator.deserializeBoolean()
            descriptor4.index -> builder.id = iterator.deserializeString()
            descriptor5.index -> builder.isArchived = iterator.deserializeBoolean()
            descriptor6.index -> builder.lastModifiedBy = iterator.deserializeString()
            descriptor7.index -> builder.lastModifiedDate = iterator.deserializeString()
            descriptor8.index -> builder.platform = iterator.deserializeString()
            descriptor9.index -> builder.promotionalMessagesPerSecond = iterator.deserializeInt()
            descriptor10.index -> builder.senderId = iterator.deserializeString()
            descriptor11.index -> builder.shortCode = iterator.deserializeString()
            descriptor12.index -> builder.transactionalMessagesPerSecond = iterator.deserializeInt()
            descriptor13.index -> builder.version = iterator.deserializeInt()
            
            // Any other unmatched index is an unknown key, and its value must be consumed by
            // skipValue so that the next lookup starts at a key.
            null -> break
            else -> iterator.skipValue()
        }
    }

    return builder.build()
}
