/*
 * Builds the request URL for one playlist page, picks the parser for its JSON reply, and tags it
 * with the PLAYLIST_V9 request code. Callers put it together through the nested Builder, which
 * checks that the required values are set before it calls the constructor. generateHttpRequestUrl
 * reads the constructor values inherited from PlaylistRequest and adds `orientation`. It picks a
 * consumer or regular playlist path and adds optional query parameters only when they are
 * non-null. getResponse gives a new Response, whose parseResponse fills `products` with one
 * BaseItemV9 per object in the products array.
 */
package com.obratia.networking.requests.v9

import com.obratia.networking.Logger
import com.obratia.networking.R
import com.obratia.networking.ServiceConstants
import com.obratia.networking.Utility
import com.obratia.networking.data.v9.BaseItemV9
import com.obratia.networking.requests.PlaylistRequest
import org.json.JSONObject
import java.util.Locale

/**
 * An `orientation` of 0 means the orientation query parameter is left out of the URL, and the
 * Builder passes 0 when it was never set.
 */
public class PlaylistRequestV9 public constructor(apikey: String, language: String, session: String?, playlistId: String,
                                                  pageSize: Int?,
                                                  pageNumber: Int?,
                                                  isConsumerPlaylist: Boolean,
                                                  isKidFriendly: Boolean?,
                                                  isImaxSupported: Boolean?,
                                                  transactionFilters: String,
                                                  svodCountryId: Int,
                                                  streamType: Int,
                                                  supportedCodecs: String,
                                                  val orientation: Int = 0) : PlaylistRequest(apikey, language, session, playlistId, pageSize, pageNumber, isConsumerPlaylist, isKidFriendly, isImaxSupported, transactionFilters, svodCountryId, streamType, supportedCodecs) {

    companion object {
        val TAG: String = Companion::class.java.simpleName
    }

    /**
     * Holds the parsed items of one playlist reply in `products`, an empty list until
     * parseResponse runs.
     */
    class Response : ApiResponse() {

        val products: ArrayList<BaseItemV9>

        init {
            products = ArrayList()
        }

        override fun parseResponse(jsonObj: JSONObject?) {
            // Clearing first means a second parse replaces the earlier items rather than appending
            // to them.
            products.clear()

            jsonObj?.let {
                // A null object or a missing products array only logs a warning, leaving
                // `products` empty rather than throwing.
                it.optJSONArray(PRODUCTS_KEY)?.let { jsonArray ->
                    for (i in 0 until jsonArray.length()) {
                        // Array entries that are not JSON objects are skipped, so `products` can
                        // be shorter than the array.
                        jsonArray.optJSONObject(i)?.let {
                            val item = BaseItemV9(it)
                            products.add(item)
                        }

                    }
                } ?: Logger.protectedWarning(PlaylistRequestV9.TAG, "parseResponse() - Json Array could not be retrieved")
            } ?: Logger.protectedWarning(PlaylistRequestV9.TAG, "parseResponse() - Json Object could not be retrieved")
        }

    }

    /**
     * Generates the request url for the PlaylistRequest instance.
     */
    override fun generateHttpRequestUrl(nonce: String): String {
        //using base url
        var url: StringBuilder = StringBuilder(BASE_V6_URL)

        // The flag picks between two path format strings, and the same playlistId is put into
        // either one. Formatting with Locale.ENGLISH keeps the result independent of the device
        // locale.
        if (isConsumerPlaylist) {
            url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v9_consumer_playlist_request_string), playlistId))
        } else {
            url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v9_playlist_request_string), playlistId))
        }


        //creating parameter builder
        var queryBuilder: Utility.QueryUrlBuilder = Utility.QueryUrlBuilder(url.toString())

        // Paging is added only when both values are set, so pageSize 20 with a null pageNumber
        // adds neither parameter.
        pageSize?.let { pageSizeNotNull ->
            pageNumber?.let { pageNumberNotnull ->
                queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_page_size), pageSizeNotNull)
                queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_page_number), pageNumberNotnull)
            }
        }

        // A null flag omits the parameter, while false is sent explicitly.
        isKidFriendly?.let {
            queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_kids), it)
        }

        isImaxSupported?.let { isImaxSupportedNotNull ->
            queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_imax), isImaxSupportedNotNull)
        }

        // These four parameters are always added, because the Builder requires transaction
        // filters, country id and stream type, and codecs has a default.
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_transaction_filters), transactionFilters)

        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), svodCountryId)
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), streamType)
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_supported_codecs), supportedCodecs)

        // Any nonzero orientation, including negative values, is sent as given.
        if (orientation != 0)
            queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_orientation), orientation)

        return queryBuilder.build()

    }

    /**
     * Gives a fresh Response each time, so parsed products are never shared between calls.
     */
    override fun getResponse(): ApiResponse {
        return Response()
    }

    override fun getRequestType(): Int {
        // The returned code is the enum constant's position, so reordering
        // ServiceConstants.ApiRequestCode changes this value.
        return ServiceConstants.ApiRequestCode.PLAYLIST_V9.ordinal
    }


    /**
     * Collects values through chained setters that each return this Builder, then checks them in
     * createPlaylistRequest. Fields stay nullable until then so that a missing required value can
     * be detected.
     */
    class Builder {
        private var apiKey: String? = null
        private var language: String? = null
        private var session: String? = null
        private var isConsumerPlaylist: Boolean = false
        private var playlistId: String? = null
        private var pageSize: Int? = null
        private var pageNumber: Int? = null
        private var isKidFriendly: Boolean? = null
        private var isImaxSupported: Boolean? = null
        private var transactionTypes: String? = null
        private var svodCountryId: Int? = null
        private var streamType: Int? = null
        /**
         * Starts with the formatted default codec list, so the request always carries codecs even
         * if no codec setter is called.
         */
        private var supportedCodecs: String = Utility.formatStringListForRequestUrl(ServiceConstants.DEFAULT_SUPPORTED_CODECS)
        private var orientation: Int? = null

        fun setApiKey(apiKey: String?): Builder {
            this.apiKey = apiKey
            return this
        }

        fun setLanguage(language: String?): Builder {
            this.language = language
            return this
        }

        fun setSession(session: String?): Builder {
            this.session = session
            return this
        }

        fun setIsConsumerPlaylist(consumerPlaylist: Boolean): Builder {
            this.isConsumerPlaylist = consumerPlaylist
            return this
        }

        fun setPlaylistId(playlistId: String?): Builder {
            this.playlistId = playlistId
            return this
        }

        fun setIsKidFriendly(kidFriendly: Boolean): Builder {
            this.isKidFriendly = kidFriendly
            return this
        }

        fun setPageSize(pageSize: Int): Builder {
            this.pageSize = pageSize
            return this
        }

        fun setPageNumber(pageNumber: Int): Builder {
            this.pageNumber = pageNumber
            return this
        }

        fun setStreamType(streamType: Int): Builder {
            this.streamType = streamType
            return this
        }

        fun setSvodCountryId(svodCountryId: Int): Builder {
            this.svodCountryId = svodCountryId
            return this
        }

        fun setImaxSupported(imaxSupported: Boolean): Builder {
            this.isImaxSupported = imaxSupported
            return this
        }

        /**
         * An empty list leaves the previous value in place. If transaction types were never set,
         * createPlaylistRequest then throws "Transaction types cannot be null".
         */
        fun setTransactionTypesWithStrings(transactionTypes: List<String>): Builder {
            if (transactionTypes.isNotEmpty())
                this.transactionTypes = Utility.formatStringListForRequestUrl(transactionTypes)
            return this
        }

        fun setTransactionTypesWithIntegers(transactionTypes: List<Int>): Builder {
            if (transactionTypes.isNotEmpty())
                this.transactionTypes = Utility.formatIntegerListForRequestUrl(transactionTypes)

            return this
        }

        /**
         * An empty list keeps the current codecs, which is the default list unless set before.
         */
        fun setSupportedCodecsWithStrings(supportedCodecs: List<String>): Builder {
            if (supportedCodecs.isNotEmpty())
                this@Builder.supportedCodecs = Utility.formatStringListForRequestUrl(supportedCodecs)
            return this
        }

        fun setSupportedCodecsWithIntegers(supportedCodecs: List<Int>): Builder {
            if (supportedCodecs.isNotEmpty())
                this@Builder.supportedCodecs = Utility.formatIntegerListForRequestUrl(supportedCodecs)
            return this
        }

        fun setOrientation(orientation: Int): Builder {
            this.orientation = orientation
            return this
        }

        /**
         * Required values are apiKey, language, playlistId, svodCountryId, transaction types and
         * streamType. The first one found null throws ApiRequestException, while session, paging,
         * kid, IMAX and orientation may stay unset.
         */
        @Throws(ApiRequestException::class)
        fun createPlaylistRequest(): PlaylistRequestV9 {

            apiKey ?: throw ApiRequestException("ApiKey cannot be null")

            language ?: throw ApiRequestException("AppLang cannot be null")

            playlistId ?: throw ApiRequestException("PlaylistId cannot be null")

            apiKey ?: throw ApiRequestException("ApiKey cannot be null")

            language ?: throw ApiRequestException("Language cannot be null")

            playlistId ?: throw ApiRequestException("Playlist id cannot be null")

            svodCountryId ?: throw ApiRequestException("Svod Country Id cannot be null")

            transactionTypes ?: throw ApiRequestException("Transaction types cannot be null")

            streamType ?: throw ApiRequestException("Stream type cannot be null")

            // The non-null assertions follow the throwing checks above, so each asserted field is
            // already known to be set.
            return PlaylistRequestV9(apiKey!!, language!!,
                    session,
                    playlistId!!,
                    pageSize,
                    pageNumber,
                    isConsumerPlaylist,
                    isKidFriendly,
                    isImaxSupported,
                    transactionTypes!!,
                    svodCountryId!!,
                    streamType!!,
                    supportedCodecs,
                    orientation ?: 0)
        }

    }
}
