/*
 * Fetches the list of countries with a GET call that carries a session header, building its
 * address from BASE_V6_URL and a string resource. The paired Response reads the "countries" JSON
 * array into Country records. getRequestType reports GET_COUNTRIES, and getResponse gives out a
 * new Response on each call; that Response's parseResponse fills the countries field.
 */
package com.obratia.networking.requests.v6

import android.util.Pair
import com.obratia.networking.R
import com.obratia.networking.ServiceConstants
import com.obratia.networking.requests.ApiRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class AvalaraCountriesRequestV6(
    apiKey: String,
    appLanguage: String,
    session: String
) :
    ApiRequest(apiKey, appLanguage) {

    init {
        // Every call made through this instance sends the session token as a "Session" header.
        mHeaders.add(Pair("Session", session))
        this.mRequestMethod = "GET"
    }

    override fun getRequestType(): Int {
        return ServiceConstants.ApiRequestCode.GET_COUNTRIES.ordinal
    }

    override fun getResponse(): ApiResponse {
        return Response()
    }

    override fun generateHttpRequestUrl(nonce: String): String {
        // The resource text is formatted with no arguments under Locale.ENGLISH and then appended
        // to BASE_V6_URL.
        return (BASE_V6_URL + String.format(
            Locale.ENGLISH,
            APPLICATION_CONTEXT.getString(R.string.v6_purchase_countries)
        ))
    }

    data class Country(var code: String, var name: String, var alpha3Code: String)

    class Response : ApiResponse() {
        /**
         * Stays null if the array is missing, empty or fails to parse, so callers must check it
         * before reading.
         */
        var countries: ArrayList<Country>? = null

        override fun parseResponse(jsonObj: JSONObject?) {
            try {
                val countriesJsonArray: JSONArray? = jsonObj?.optJSONArray("countries")
                if ((countriesJsonArray != null) && (countriesJsonArray.length() > 0)) {
                    val countriesArray = arrayListOf<Country>()

                    for (i in 0 until countriesJsonArray.length()) {
                        val countryJsonObject = countriesJsonArray.getJSONObject(i)

                        val code = countryJsonObject.optString("code")
                        val name = countryJsonObject.optString("name")
                        val alpha3Code = countryJsonObject.optString("alpha3Code")

                        val country = Country(code, name, alpha3Code)
                        countriesArray.add(country)
                    }

                    // This is assigned only after the whole loop finishes, so an element that
                    // throws leaves countries null rather than half filled.
                    this.countries = countriesArray
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
