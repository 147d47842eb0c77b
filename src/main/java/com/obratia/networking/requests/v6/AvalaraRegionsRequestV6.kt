/*
 * Fetches the regions of one country with a GET call that carries a session header and puts the
 * country code into the URL. The paired Response turns the "regions" JSON array into Region code
 * and name pairs. getRequestType reports GET_REGIONS, and getResponse returns a new Response each
 * time.
 */
package com.obratia.networking.requests.v6

import android.util.Pair
import com.obratia.networking.R
import com.obratia.networking.ServiceConstants
import com.obratia.networking.requests.ApiRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class AvalaraRegionsRequestV6(
    apiKey: String,
    appLanguage: String,
    session: String,
    val countryCode: String
) :
    ApiRequest(apiKey, appLanguage) {

    init {
        // Every call from this instance sends the session as a "Session" header.
        mHeaders.add(Pair("Session", session))
        this.mRequestMethod = "GET"
    }

    override fun getRequestType(): Int {
        return ServiceConstants.ApiRequestCode.GET_REGIONS.ordinal
    }

    override fun getResponse(): ApiResponse {
        return Response()
    }

    override fun generateHttpRequestUrl(nonce: String): String {
        // countryCode is the single format argument for the resource text, and Locale.ENGLISH
        // keeps the formatting the same whatever the device locale.
        return (BASE_V6_URL + String.format(
            Locale.ENGLISH,
            APPLICATION_CONTEXT.getString(R.string.v6_purchase_regions),
            countryCode
        ))
    }

    data class Region(var code: String, var name: String)

    class Response : ApiResponse() {
        /**
         * Left null if "regions" is missing or empty, or if parsing throws.
         */
        var regions: ArrayList<Region>? = null

        override fun parseResponse(jsonObj: JSONObject?) {
            try {
                val regionsJsonArray: JSONArray? = jsonObj?.optJSONArray("regions")
                if ((regionsJsonArray != null) && (regionsJsonArray.length() > 0)) {
                    val regionsArray = arrayListOf<Region>()

                    for (i in 0 until regionsJsonArray.length()) {
                        // getJSONObject throws for an element that is not an object. The catch
                        // below then prints the trace, and regions keeps its prior value because
                        // it is set only after the loop.
                        val regionJsonObject = regionsJsonArray.getJSONObject(i)

                        val code = regionJsonObject.optString("code")
                        val name = regionJsonObject.optString("name")

                        val region = Region(code, name)
                        regionsArray.add(region)
                    }

                    this.regions = regionsArray
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
