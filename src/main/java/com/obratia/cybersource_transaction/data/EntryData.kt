/*
 * Holds the billing and contact details entered for a payment as ten string fields that all start
 * empty. readData fills the fields from UTF-8 JSON bytes and getJSON builds a new JSONObject from
 * them, so text from getJSON().toString() can be read back with readData. copy returns a separate
 * object holding the same values. Only nine fields are written to and read from JSON; phoneNumber
 * is carried by copy alone.
 */
package com.obratia.cybersource_transaction.data

import java.io.Serializable
import org.json.JSONObject

/**
 * Simple object to store entry data for payment. Able to convert to and from JSON.
 */
class EntryData : Serializable {

    var country: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var address: String = ""
    var address2: String = ""
    var postalCode: String = ""
    var city: String = ""
    var province: String = ""
    var email: String = ""
    var phoneNumber: String = ""

    /**
     * Extract data from previously saved JSON bytes to fill object.
     */
    fun readData(data: ByteArray) {
        try {
            // If the bytes are not valid JSON, the constructor throws before any field is
            // assigned, and the empty catch leaves the object unchanged.
            val jsonObject = JSONObject(String(data, Charsets.UTF_8))
            // Each optString falls back to the field's current value, so a key missing from the
            // JSON keeps the old value. For example, reading {"city":"Lima"} changes only city.
            country = jsonObject.optString("country", country)
            firstName = jsonObject.optString("firstName", firstName)
            lastName = jsonObject.optString("lastName", lastName)
            address = jsonObject.optString("address", address)
            address2 = jsonObject.optString("address2", address2)
            postalCode = jsonObject.optString("postalCode", postalCode)
            city = jsonObject.optString("city", city)
            province = jsonObject.optString("province", province)
            email = jsonObject.optString("email", email)
        } catch (e: Exception) {
        }
    }

    /**
     * Get a new representative of this object as JSON.
     */
    fun getJSON(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("country", country)
        jsonObject.put("firstName", firstName)
        jsonObject.put("lastName", lastName)
        jsonObject.put("address", address)
        jsonObject.put("address2", address2)
        jsonObject.put("postalCode", postalCode)
        jsonObject.put("city", city)
        jsonObject.put("province", province)
        jsonObject.put("email", email)
        return jsonObject
    }

    /**
     * Copy this object.
     */
    fun copy(): EntryData {
        val copy = EntryData()
        copy.country = country
        copy.firstName = firstName
        copy.lastName = lastName
        copy.address = address
        copy.address2 = address2
        copy.postalCode = postalCode
        copy.city = city
        copy.province = province
        copy.email = email
        copy.phoneNumber = phoneNumber
        return copy
    }
}
