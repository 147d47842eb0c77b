/*
 * Requests credit expiration dates with a session header, building its URL from BASE_V6_URL and a
 * string resource and passing the result through Utility.QueryUrlBuilder. getResponse returns a
 * new Response. Its parseResponse turns each element of the "creditDates" array into a
 * CreditsExpirationDateV6 and appends it to a list. Errors raised while parsing are not caught
 * here, so they reach the caller.
 */
package com.obratia.networking.requests.v6

import android.util.Pair
import com.obratia.networking.R
import com.obratia.networking.ServiceConstants
import com.obratia.networking.Utility
import com.obratia.networking.data.v6.CreditsExpirationDateV6
import com.obratia.networking.requests.ApiRequest
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * API Request for fetching Credits Expiration Date
 */
class CreditsExpirationRequestV6(apiKey: String, appLang: String, session: String) :
    ApiRequest(apiKey, appLang) {
    private val TAG = CreditsExpirationRequestV6::class.java.simpleName

    init {
        // No request method is set in this class, so the one inherited from ApiRequest applies.
        mHeaders.add(Pair("Session", session))
    }

    override fun getRequestType(): Int {
        return ServiceConstants.ApiRequestCode.CREDITS_EXPIRATION_V6.ordinal
    }

    /**
     * Overridden method for creating the request URL for v6 protocol.
     */
    override fun generateHttpRequestUrl(nonce: String): String {
        val urlBuilder = StringBuilder(BASE_V6_URL)
        val requestString = String.format(
            Locale.ENGLISH,
            APPLICATION_CONTEXT.getString(R.string.v6_credits_expiration_request_string)
        )

        urlBuilder.append(requestString)
        // The builder gets the full URL with no query parameters added before build is called.
        return Utility.QueryUrlBuilder(
            urlBuilder.toString()
        ).build()
    }

    override fun getResponse(): ApiResponse {
        return Response()
    }

    /**
     * Response object to contain the API response for the Credits Expiration Date API Request
     */
    class Response : ApiResponse() {
        /**
         * This list starts empty and is never reassigned, so a missing "creditDates" array leaves
         * an empty list rather than null. Calling parseResponse twice on the same Response appends
         * the entries again.
         */
        val creditsExpirationDates = ArrayList<CreditsExpirationDateV6>()

        @Throws(JSONException::class)
        override fun parseResponse(jsonObj: JSONObject) {
            val creditDatesArray = jsonObj.optJSONArray(CREDIT_DATES_KEY)

            if (creditDatesArray != null) {
                for (j in 0 until creditDatesArray.length()) {
                    // optJSONObject returns null for an element that is not an object, and that
                    // value goes to the CreditsExpirationDateV6 constructor as is.
                    val creditDateJsonObject = creditDatesArray.optJSONObject(j)
                    val creditExpirationDate = CreditsExpirationDateV6(creditDateJsonObject)
                    creditsExpirationDates.add(creditExpirationDate)
                }
            }
        }

        companion object {
            private const val CREDIT_DATES_KEY = "creditDates"
        }
    }
}
