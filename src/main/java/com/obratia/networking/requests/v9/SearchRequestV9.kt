/*
 * Builds a search request URL from a query string plus paging and filter values, and parses the
 * results array of the reply into BaseItemV9 items. The search text is URL-encoded once when the
 * object is built, and the encoded form is what goes into the URL path.
 */
package com.obratia.networking.requests.v9

import com.obratia.networking.Logger
import com.obratia.networking.R
import com.obratia.networking.ServiceConstants
import com.obratia.networking.Utility
import com.obratia.networking.data.v9.BaseItemV9
import com.obratia.networking.requests.ApiRequest
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * Every argument after appLang has a default, so a request built with only the two keys searches
 * for the empty string with page size and number 0.
 */
class SearchRequestV9 constructor(apiKey: String, appLang: String, private var search: String = "",
                                  private val pageSize: Int = 0, private val pageNumber: Int = 0,
                                  private val kids: Boolean = false, private val imax: Boolean = false,
                                  private val transactionTypes: String = "", private val svodCountryId: Int = 0,
                                  private val streamType: Int = 2, private val supportedCodecs: String = "") : ApiRequest(apiKey, appLang) {

    /**
     * Declared before the init block, so it is already set when that block logs an encoding error.
     */
    private val TAG = "SearchRequestV9"
    class Response : ApiResponse() {
        companion object {
            private const val RESULTS_KEY = "results"
        }

        val searchResults: ArrayList<BaseItemV9>

        init {
            this.searchResults = ArrayList()
        }

        /**
         * Each call appends to searchResults without clearing it, and a missing results array
         * leaves the list unchanged.
         */
        override fun parseResponse(jsonObj: JSONObject) {

            jsonObj.optJSONArray(RESULTS_KEY)?.let { jsonArray ->
                for (i in 0 until jsonArray.length()) {
                    val item = BaseItemV9(jsonArray.optJSONObject(i))
                    searchResults.add(item)
                }
            }
        }

    }

    init {
        try {
            // If encoding throws, the error is logged and the raw search text is kept.
            search = URLEncoder.encode(search, "UTF-8")
        } catch (enc: UnsupportedEncodingException) {
            Logger.protectedError(TAG, enc.message)
        }

    }

    override fun getResponse(): ApiResponse {
        return Response()
    }

    override fun generateHttpRequestUrl(nonce: String?): String {
        //using base url
        val builder = StringBuilder(BASE_V6_URL)
        builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v9_search_request_string), search))


        //creating parameter builder
        val queryBuilder = Utility.QueryUrlBuilder(builder.toString())

        // Unlike the playlist request, every parameter is added unconditionally, including zero
        // sizes and empty filter or codec strings.
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_page_size), pageSize)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_page_number), pageNumber)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_kids), kids)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_imax), imax)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_transaction_filters), transactionTypes)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), svodCountryId)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), streamType)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_supported_codecs), supportedCodecs)

        return queryBuilder.build()

    }

    /**
     * Uses the position of SEARCH_V9 in ServiceConstants.ApiRequestCode as the request type.
     */
    override fun getRequestType(): Int {
        return ServiceConstants.ApiRequestCode.SEARCH_V9.ordinal
    }
}
