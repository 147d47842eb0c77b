package com.obratia.networking.requests.v8

import android.util.Pair

import com.obratia.networking.Logger
import com.obratia.networking.R
import com.obratia.networking.ServiceConstants
import com.obratia.networking.requests.ApiRequest

import org.json.JSONObject

/**
 * @hide request for onboarding v8 flow
 * Email Verified Request constructor.
 */
class EmailVerificationIsVerifiedRequestV8(apikey: String, drmToken: String, session: String) : ApiRequest(apikey, null) {

    init {
        mHeaders.add(Pair("Token", drmToken))
        mHeaders.add(Pair("Session", session))
    }

    override fun getRequestType(): Int {
        return ServiceConstants.ApiRequestCode.EMAIL_VERIFICATION_IS_VERIFIED.ordinal
    }

    /**
     * The URL is fixed and ignores the nonce.
     */
    override fun generateHttpRequestUrl(nonce: String?): String {
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v8_email_verification_is_email_verified_request)
    }


    class Builder {
        private var apiKey: String? = null
        private var drmToken: String? = null
        private var session: String? = null

        fun setApiKey(apiKey: String?): Builder {
            this.apiKey = apiKey
            return this
        }

        /**
         * Sets the Token for which the Verification status has to be processed
         * @param drmToken: The DRM token
         * @return: Returns this Builder
         */
        fun setDrmToken(drmToken: String?): Builder {
            this.drmToken = drmToken
            return this
        }

        /**
         * Sets the Session for which the Verification status has to be processed. Must be the same used in Get Email Generate Link
         * @param session: A unique session token
         * @return: Returns this Builder
         */
        fun setSession(session: String?): Builder {
            this.session = session
            return this
        }

        /**
         * Creates an object of type Email Verified request with parameters specified by the user
         * @return: Returns an object of type Email verification is verified request
         */
        @Throws(ApiRequestException::class)
        fun createEmailVerificationGenerateEmailRequestV8(): EmailVerificationIsVerifiedRequestV8 {
            if (apiKey == null) throw ApiRequestException("ApiKey cannot be null")
            if (drmToken == null) throw ApiRequestException("DRM Token cannot be null")
            return if (session == null) throw ApiRequestException("Session cannot be null") else EmailVerificationIsVerifiedRequestV8(apiKey!!, drmToken!!, session!!)
        }

    }

    override fun getResponse(): ApiResponse {
        return Response()
    }

    class Response : ApiResponse() {
        /**
         * @return Returns the value for: Has the given email id been associated with an account
         */
        var isEmailVerified = false
        var session: String? = null

        override fun parseResponse(jsonObj: JSONObject?) {
            // A null object leaves isEmailVerified false and session null, and only logs a
            // warning.
            jsonObj?.let {
                isEmailVerified = it.optBoolean(IS_EMAIL_VERIFIED_KEY, false)
                // optString returns an empty string, not null, when the key is absent.
                session = it.optString(SESSSION_KEY)
            } ?: run {
                Logger.protectedWarning(TAG, "parseResponse() - Json Object could not be retrieved")
            };

        }

    }

    companion object {
        /**
         * Resolves to the simple name of the companion object, not of the enclosing request class.
         */
        val TAG: String = Companion::class.java.simpleName
    }
}
