/*
 * Writes a NumberValidateRequest into a caller-supplied Serializer as a struct with
 * "IsoCountryCode" and "PhoneNumber" keys, leaving out either key when its property is null. It
 * produces no bytes itself.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.NumberValidateRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeNumberValidateRequestDocument(serializer: Serializer, input: NumberValidateRequest) {
    val isoCountryCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IsoCountryCode"))
    val phoneNumberDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PhoneNumber"))
    val objDescriptor_1 = SdkObjectDescriptor.build {
            field(isoCountryCodeDescriptor)
            field(phoneNumberDescriptor)
    }
    val struct = serializer.beginStruct(objDescriptor_1)
    // If both properties are null the output is an empty struct, because beginStruct and endStruct
    // still run.
    input.isoCountryCode?.let{ struct.field(isoCountryCodeDescriptor, it) }
    input.phoneNumber?.let{ struct.field(phoneNumberDescriptor, it) }
    struct.endStruct()
}
