/*
 * Encodes a SendUsersMessageRequest into whatever format the given Serializer writes. It first
 * builds one field descriptor per wire name and registers all five in an object descriptor. It
 * then opens a struct, writes each non-null property in the same order, and closes the struct.
 * Nested structures and map values go to the sibling serializers for their own types.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.SendUsersMessageRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeSendUsersMessageRequestDocument(serializer: Serializer, input: SendUsersMessageRequest) {
    val contextDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Context"))
    val messageConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MessageConfiguration"))
    val templateConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TemplateConfiguration"))
    val traceIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TraceId"))
    val usersDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Users"))
    // Each descriptor used later in field or mapField must be registered here, so the struct knows
    // every member it can hold.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(contextDescriptor)
        field(messageConfigurationDescriptor)
        field(templateConfigurationDescriptor)
        field(traceIdDescriptor)
        field(usersDescriptor)
    }
    val input_variable = serializer.beginStruct(objectDescriptor)
    // A null property writes nothing at all, so absent fields are left out of the output rather
    // than written as nulls; each Context entry is written with its key and value as they are.
    input.context?.let { it0 -> input_variable.mapField(contextDescriptor) { it0.forEach { (key, value) -> entry(
        key,
        value
        ) } } }
    input.messageConfiguration?.let{input_variable.field(messageConfigurationDescriptor, it, ::serializeDirectMessageConfigurationDocument) }
    input.templateConfiguration?.let{input_variable.field(templateConfigurationDescriptor, it, ::serializeTemplateConfigurationDocument) }
    input.traceId?.let{input_variable.field(traceIdDescriptor, it)}
    // Each Users value is wrapped with asSdkSerializable, so
    // serializeEndpointSendConfigurationDocument runs once per entry. For example, two users
    // produce two nested objects under "Users".
    input.users?.let { it0 -> input_variable.mapField(usersDescriptor) { it0.forEach { (key, value) -> entry(key,
        asSdkSerializable(value, ::serializeEndpointSendConfigurationDocument)
        ) } } }
    // This call must come after every field write, because it closes the struct opened by
    // beginStruct.
    input_variable.endStruct()
}
