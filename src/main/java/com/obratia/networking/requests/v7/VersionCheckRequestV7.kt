/*
 * Builds a version-check API request from an API key, OS version and app version, and parses its
 * JSON reply. The private constructor is reached through Builder, which rejects any missing value
 * before construction. The request URL joins BASE_V6_URL with a localized format string filled
 * with the OS version and then the app version. getResponse supplies a Response that reads the
 * reply's status fields.
 */
package com.obratia.networking.requests.v7

import android.util.Pair

import com.obratia.networking.R
import com.obratia.networking.ServiceConstants
import com.obratia.networking.requests.ApiRequest

import org.json.JSONObject

import java.util.ArrayList
import java.util.Locale

class VersionCheckRequestV7 private constructor(apiKey: String, private val mOSVersion: String, private val mAppVersion: String) : ApiRequest() {

    init {
        // Assigns a fresh list, so the request carries exactly these three headers.
        mHeaders = ArrayList()
        mHeaders.add(Pair("ApiKey", apiKey))
        mHeaders.add(Pair("accept", "application/json"))
        mHeaders.add(Pair("Content-Type", "application/json"))
    }

    override fun getResponse(): ApiResponse {
        return Response()
    }

    override fun generateHttpRequestUrl(nonce: String?): String {
        val urlBuilder = StringBuilder(BASE_V6_URL)
        // Locale.ENGLISH keeps formatting independent of the device locale; the OS version fills
        // the first placeholder and the app version the second.
        urlBuilder.append(java.lang.String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_version_check_request_string), mOSVersion, mAppVersion))
        return urlBuilder.toString()
    }

    override fun getRequestType(): Int {
        return ServiceConstants.ApiRequestCode.VERSION_CHECK_V7.ordinal
    }

    class Builder {
        private var mApiKey: String? = null
        private var mOSVersion: String? = null
        private var mAppVersion: String? = null

        fun setApiKey(apiKey: String?): Builder {
            mApiKey = apiKey
            return this
        }

        fun setOSVersion(osVersion: String?): Builder {
            mOSVersion = osVersion
            return this
        }

        fun setAppVersion(appVersion: String?): Builder {
            mAppVersion = appVersion
            return this
        }

        /**
         * Checks run in order apiKey, appVersion, OSVersion, so when several are missing the
         * exception names the first of these.
         */
        @Throws(ApiRequestException::class)
        fun createVersionCheckRequestV7(): VersionCheckRequestV7 {
            if (mApiKey == null) {
                throw ApiRequestException("ApiKey cannot be null")
            }
            if (mAppVersion == null) {
                throw ApiRequestException("AppVersion cannot be null")
            }
            return if (mOSVersion == null) {
                throw ApiRequestException("OSVersion cannot be null")
            } else VersionCheckRequestV7(mApiKey!!, mOSVersion!!, mAppVersion!!)
        }
    }

    class Response : ApiResponse() {
        private var appVersion = 0
        private var oSVersionStatus = 0
        private var clearCache = false;

        companion object {
            private const val APP_VERSION_KEY = "appVersion"
            private const val OS_VERSION_KEY = "osVersion"
            private const val CLEAR_CACHE_KEY = "clearCache"
        }


        /**
         * getInt throws if appVersion or osVersion is absent or not numeric, while a missing
         * clearCache becomes false.
         */
        override fun parseResponse(jsonObj: JSONObject) {
            appVersion = jsonObj.getInt(APP_VERSION_KEY)
            oSVersionStatus = jsonObj.getInt(OS_VERSION_KEY)
            clearCache = jsonObj.optBoolean(CLEAR_CACHE_KEY)
        }

        fun getAppVersion(): Int {
            return appVersion
        }

        /**
         * Any appVersion above 1 counts as available, e.g. 2 or 3.
         */
        fun isNewVersionAvailable(): Boolean {
            return appVersion > 1

        }

        /**
         * Only 3 counts as required, so a required version is also reported as available, while 2
         * is available but not required.
         */
        fun isNewVersionRequired(): Boolean {
            return appVersion == 3
        }

        fun getClearCache(): Boolean {
            return clearCache
        }

        fun getOSVersionStatus(): Int {
            return oSVersionStatus
        }
    }
}
