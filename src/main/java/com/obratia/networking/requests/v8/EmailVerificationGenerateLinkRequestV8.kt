package com.obratia.networking.requests.v8

import android.util.Pair

import com.obratia.networking.R
import com.obratia.networking.ServiceConstants
import com.obratia.networking.requests.ApiRequest

/**
 * @hide Generate Link Request for Onboarding v8 flow
 */
class EmailVerificationGenerateLinkRequestV8(apikey: String, language: String, session: String) : ApiRequest(apikey, language) {

    /**
     * The session token travels as a header and the request is sent with POST.
     */
    init {
        mHeaders.add(Pair("Session", session))
        mRequestMethod = "POST"
    }

    override fun getRequestType(): Int {
        return ServiceConstants.ApiRequestCode.EMAIL_VERIFICATION_GENERATE_LINK.ordinal
    }

    override fun generateHttpRequestUrl(nonce: String?): String {
        // The URL is fixed and ignores the nonce.
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v8_email_verification_generate_link_request)
    }

    class Builder {
        private var apiKey: String? = null
        private var language: String? = null
        private var session: String? = null

        /**
         * Sets the API key for which the Generate Link request has to be processed
         * @param apiKey: The API key
         * @return: Returns this Builder
         */
        fun setApiKey(apiKey: String?): Builder {
            this.apiKey = apiKey
            return this
        }

        /**
         * Sets the Language for Response string to the link
         * @param language: The language key supported
         * @return: Returns this Builder
         */
        fun setLanguage(language: String?): Builder {
            this.language = language
            return this
        }

        /**
         * Sets the Session for this request.
         * @param session: The unique session token
         * @return: Returns this Builder
         */
        fun setSession(session: String?): Builder {
            this.session = session
            return this
        }

        /**
         * Creates an object of type Email verification generate link request with parameters specified by the user
         * @return: Returns an object of type Email verification generate link request
         */
        @Throws(ApiRequestException::class)
        fun createEmailVerificationGenerateEmailRequestV8(): EmailVerificationGenerateLinkRequestV8 {
            if (apiKey == null) throw ApiRequestException("ApiKey cannot be null")
            if (language == null) throw ApiRequestException("Language cannot be null")
            if (session == null) throw ApiRequestException("Session cannot be null")
            // The null checks above make these non-null assertions safe to reach.
            return EmailVerificationGenerateLinkRequestV8(apiKey!!, language!!, session!!)
        }

    }

    companion object {
        /**
         * Resolves to the simple name of the companion object, not of the enclosing request class.
         */
        val TAG: String = Companion::class.java.simpleName
    }
}
