/*
 * Writes an ApnsVoipSandboxChannelRequest as a JSON object. It uses the same eight keys and kinds
 * as the non-sandbox request, so both bodies look alike on the wire. Field descriptors are
 * registered in an object descriptor, and serializeStruct emits only the non-null properties. The
 * payload serializer wraps this with a JsonSerializer and collects the bytes afterwards.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsVoipSandboxChannelRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeApnsVoipSandboxChannelRequestDocument(serializer: Serializer, input: ApnsVoipSandboxChannelRequest) {
    // Each JsonSerialName string is the literal JSON key, and it must match what the service
    // expects exactly.
    val BUNDLE_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BundleId"))
    val CERTIFICATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Certificate"))
    val DEFAULT_AUTHENTICATION_METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultAuthenticationMethod"))
    // Enabled is written as a JSON boolean; every other field is written as a string.
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val PRIVATE_KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrivateKey"))
    val TEAM_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TeamId"))
    val TOKEN_KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenKey"))
    val TOKEN_KEY_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenKeyId"))
    // Every field that may appear in the object is declared here before writing starts.
    val objDescriptor = SdkObjectDescriptor.build {
        field(BUNDLE_ID_DESCRIPTOR)
        field(CERTIFICATE_DESCRIPTOR)
        field(DEFAULT_AUTHENTICATION_METHOD_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(PRIVATE_KEY_DESCRIPTOR)
        field(TEAM_ID_DESCRIPTOR)
        field(TOKEN_KEY_DESCRIPTOR)
        field(TOKEN_KEY_ID_DESCRIPTOR)
    }
    // A null property is left out of the object rather than written as null. For example, with
    // only bundleId and teamId set, just the BundleId and TeamId keys appear.
    serializer.serializeStruct(objDescriptor) {
        input.bundleId?.also { field(BUNDLE_ID_DESCRIPTOR, it) }
        input.certificate?.also { field(CERTIFICATE_DESCRIPTOR, it) }
        input.defaultAuthenticationMethod?.also { field(DEFAULT_AUTHENTICATION_METHOD_DESCRIPTOR, it) }
        input.enabled?.also { field(ENABLED_DESCRIPTOR, it) }
        input.privateKey?.also { field(PRIVATE_KEY_DESCRIPTOR, it) }
        input.teamId?.also { field(TEAM_ID_DESCRIPTOR, it) }
        input.tokenKey?.also { field(TOKEN_KEY_DESCRIPTOR, it) }
        input.tokenKeyId?.also { field(TOKEN_KEY_ID_DESCRIPTOR, it) }
    }
}
