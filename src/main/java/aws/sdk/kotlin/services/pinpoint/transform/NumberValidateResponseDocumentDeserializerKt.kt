/*
 * Reads a NumberValidateResponse from a Deserializer positioned at a JSON object, maps fourteen
 * keys onto builder properties and then builds the result. Keys may come in any order, and each
 * match assigns one property, so a repeated key keeps its last value. Keys absent from the payload
 * leave their properties unassigned, and keys not listed here are skipped.
 */
package aws.sdk.kotlin.services.pinpoint.transform

import aws.sdk.kotlin.services.pinpoint.model.NumberValidateResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeNumberValidateResponseDocument(deserializer: Deserializer): NumberValidateResponse {
    val builder = NumberValidateResponse.Builder()
    val carrierDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Carrier"))
    val cityDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("City"))
    val cleansedPhoneNumberE164Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CleansedPhoneNumberE164"))
    val cleansedPhoneNumberNationalDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CleansedPhoneNumberNational"))
    val countryDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Country"))
    val countryCodeIso2Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CountryCodeIso2"))
    val countryCodeNumericDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CountryCodeNumeric"))
    val countyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("County"))
    val originalCountryCodeIso2Descriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginalCountryCodeIso2"))
    val originalPhoneNumberDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginalPhoneNumber"))
    val phoneTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PhoneType"))
    // PhoneTypeCode is the only field described as an integer and is read with deserializeInt
    // below. Every other field is a string.
    val phoneTypeCodeDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("PhoneTypeCode"))
    val timezoneDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Timezone"))
    val zipCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ZipCode"))
    // Registering each field here gives its descriptor the index that the when branches in the
    // loop compare against.
    val objDescriptor_1 = SdkObjectDescriptor.build {
            field(carrierDescriptor)
            field(cityDescriptor)
            field(cleansedPhoneNumberE164Descriptor)
            field(cleansedPhoneNumberNationalDescriptor)
            field(countryDescriptor)
            field(countryCodeIso2Descriptor)
            field(countryCodeNumericDescriptor)
            field(countyDescriptor)
            field(originalCountryCodeIso2Descriptor)
            field(originalPhoneNumberDescriptor)
            field(phoneTypeDescriptor)
            field(phoneTypeCodeDescriptor)
            field(timezoneDescriptor)
            field(zipCodeDescriptor)
    }
    // The iterator walks the object's top-level keys. findNextFieldIndex yields a matching
    // descriptor's index, null at the end of the object, or another value for an unknown key.
    val iterator = deserializer.deserializeStruct(objDescriptor_1)
    loop@while(true) {
        // For example, {"Carrier":"X","PhoneTypeCode":0,"Extra":1} sets carrier to "X" and
        // phoneTypeCode to 0, skips the value of Extra, and then gets null and leaves the loop.
        when (iterator.findNextFieldIndex()) {
            carrierDescriptor.index -> builder.carrier = iterator.deserializeString() 
            cityDescriptor.index -> builder.city = iterator.deserializeString() 
            cleansedPhoneNumberE164Descriptor.index -> builder.cleansedPhoneNumberE164 = iterator.deserializeString() 
            cleansedPhoneNumberNationalDescriptor.index -> builder.cleansedPhoneNumberNational = iterator.deserializeString() 
            countryDescriptor.index -> builder.country = iterator.deserializeString() 
            countryCodeIso2Descriptor.index -> builder.countryCodeIso2 = iterator.deserializeString() 
            countryCodeNumericDescriptor.index -> builder.countryCodeNumeric = iterator.deserializeString() 
            countyDescriptor.index -> builder.county = iterator.deserializeString() 
            originalCountryCodeIso2Descriptor.index -> builder.originalCountryCodeIso2 = iterator.deserializeString() 
            originalPhoneNumberDescriptor.index -> builder.originalPhoneNumber = iterator.deserializeString() 
            phoneTypeDescriptor.index -> builder.phoneType = iterator.deserializeString() 
            phoneTypeCodeDescriptor.index -> builder.phoneTypeCode = iterator.deserializeInt() 
            timezoneDescriptor.index -> builder.timezone = iterator.deserializeString() 
            zipCodeDescriptor.index -> builder.zipCode = iterator.deserializeString() 
            // This break is the only exit, so build runs only after the whole object has been
            // consumed.
            null -> break@loop
            else -> iterator.skipValue() 
        }
    }

    return builder.build()
}
