/*
 * Writes an ApnsSandboxChannelRequest as a JSON object with eight fields: seven strings and the
 * Enabled boolean. The field descriptors are registered in an object descriptor, and
 * serializeStruct then writes each property that is set. The payload serializer calls this with a
 * fresh JSON serializer and returns the resulting bytes.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsSandboxChannelRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeApnsSandboxChannelRequestDocument(serializer: Serializer, input: ApnsSandboxChannelRequest) {
    val bundleIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BundleId"))
    val certificateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Certificate"))
    val defaultAuthenticationMethodDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultAuthenticationMethod"))
    // Enabled is the only non-string field here, declared Boolean so it is written as a JSON true
    // or false rather than as text.
    val enabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val privateKeyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrivateKey"))
    val teamIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TeamId"))
    val tokenKeyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenKey"))
    val tokenKeyIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenKeyId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(bundleIdDescriptor)
        field(certificateDescriptor)
        field(defaultAuthenticationMethodDescriptor)
        field(enabledDescriptor)
        field(privateKeyDescriptor)
        field(teamIdDescriptor)
        field(tokenKeyDescriptor)
        field(tokenKeyIdDescriptor)
    }
    // Null properties are skipped, so only the values the caller set appear in the body. For
    // example, a request with only bundleId and enabled set produces an object holding just
    // BundleId and Enabled.
    serializer.serializeStruct(objectDescriptor) {
        input.bundleId?.let { field(bundleIdDescriptor, it) }
        input.certificate?.let { field(certificateDescriptor, it) }
        input.defaultAuthenticationMethod?.let { field(defaultAuthenticationMethodDescriptor, it) }
        input.enabled?.let { field(enabledDescriptor, it) }
        input.privateKey?.let { field(privateKeyDescriptor, it) }
        input.teamId?.let { field(teamIdDescriptor, it) }
        input.tokenKey?.let { field(tokenKeyDescriptor, it) }
        input.tokenKeyId?.let { field(tokenKeyIdDescriptor, it) }
    }
}
