/*
 * Writes an ApnsChannelRequest as a JSON object through the given Serializer. Each call builds one
 * field descriptor per property, pairing a serial kind with its JSON key, and registers them all
 * in an object descriptor before the struct is opened. Inside the struct only non-null properties
 * are written, so an unset property leaves its key out entirely instead of emitting a JSON null.
 * Enabled goes out as a boolean and the rest as strings. endStruct closes the object.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.ApnsChannelRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeApnsChannelRequestDocument(serializer: Serializer, input: ApnsChannelRequest) {
    val BUNDLEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BundleId"))
    val CERTIFICATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Certificate"))
    val DEFAULTAUTHENTICATIONMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultAuthenticationMethod"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val PRIVATEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrivateKey"))
    val TEAMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TeamId"))
    val TOKENKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenKey"))
    val TOKENKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TokenKeyId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(BUNDLEID_DESCRIPTOR)
        field(CERTIFICATE_DESCRIPTOR)
        field(DEFAULTAUTHENTICATIONMETHOD_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(PRIVATEKEY_DESCRIPTOR)
        field(TEAMID_DESCRIPTOR)
        field(TOKENKEY_DESCRIPTOR)
        field(TOKENKEYID_DESCRIPTOR)
    }
    serializer.beginStruct(objectDescriptor).apply {
        // Keys appear in the order of these calls; for example, a request with only bundleId set
        // produces an object holding just the BundleId key.
        input.bundleId?.also { field(BUNDLEID_DESCRIPTOR, it) }
        input.certificate?.also { field(CERTIFICATE_DESCRIPTOR, it) }
        input.defaultAuthenticationMethod?.also { field(DEFAULTAUTHENTICATIONMETHOD_DESCRIPTOR, it) }
        input.enabled?.also { field(ENABLED_DESCRIPTOR, it) }
        input.privateKey?.also { field(PRIVATEKEY_DESCRIPTOR, it) }
        input.teamId?.also { field(TEAMID_DESCRIPTOR, it) }
        input.tokenKey?.also { field(TOKENKEY_DESCRIPTOR, it) }
        input.tokenKeyId?.also { field(TOKENKEYID_DESCRIPTOR, it) }
    }.endStruct()
}
