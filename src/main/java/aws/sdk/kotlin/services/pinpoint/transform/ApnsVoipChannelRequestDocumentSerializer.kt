/*
 * Writes an ApnsVoipChannelRequest as a JSON object through a generic Serializer. Eight field
 * descriptors pair each property with its JSON key and kind. The object descriptor registers them,
 * and serializeStruct writes only the properties that are set. The payload serializer supplies a
 * JsonSerializer and reads the bytes once this function returns.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsVoipChannelRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeApnsVoipChannelRequestDocument(serializer: Serializer, input: ApnsVoipChannelRequest) {
    // The JsonSerialName string is the exact key written to the wire, so renaming the Kotlin
    // property changes nothing unless this string changes too.
    val BUNDLE_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BundleId"))
    val CERTIFICATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Certificate"))
    val DEFAULT_AUTHENTICATION_METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultAuthenticationMethod"))
    // Enabled is the only Boolean-kind field here; the other seven are strings.
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val PRIVATE_KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrivateKey"))
    val TEAM_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TeamId"))
    val TOKEN_KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenKey"))
    val TOKEN_KEY_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenKeyId"))
    // The object descriptor lists every field that serializeStruct may emit for this structure.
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
    // Each ?.also skips a null property entirely, so an unset value leaves its key out instead of
    // writing a JSON null. For example, a request with only enabled = true becomes
    // {"Enabled":true}.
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
