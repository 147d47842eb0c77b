/*
 * Builds a v6 HTTP DELETE call that ends a session. Callers fill a Builder with API key, app
 * language and session, and createDeleteSessionRequest checks each one for null before calling the
 * private constructor. The constructor passes key and language to the ApiRequest superclass,
 * switches the method to DELETE and appends a Session header that carries the session value. The
 * URL is the v6 base plus a fixed path from string resources, and the empty Response class holds
 * no parsed fields.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

public class DeleteSessionRequest extends ApiRequest
{
    /**
     * Constructor
     *
     */
    private DeleteSessionRequest(String apiKey, String appLanguage, String session) {
        super(apiKey, appLanguage);

        // Assigned after the superclass constructor has run, so DELETE is the method in effect for
        // this request.
        mRequestMethod = "DELETE";

        // Appended to the inherited header list, so the session travels as a header rather than in
        // the URL.
        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public int getRequestType()
    {
        // The value is the enum constant's ordinal, so it changes if the constants in
        // ApiRequestCode are reordered.
        return ServiceConstants.ApiRequestCode.DELETE_SESSION_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String marketHost)
    {
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_delete_session_request_string);
    }

    /**
     * Response object class
     *
     */
    public static class Response extends ApiResponse
    {

    }

    /**
     * Builder class for creating DeleteSessionRequest
     *
     */
    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;

        private String mSession;

        /**
         * Constructor
         *
         */
        public Builder()
        {

        }

        /**
         * Sets the apiKey
         *
         * @param apiKey
         * @return
         */
        public Builder setApiKey(final String apiKey)
        {
            mApiKey = apiKey;

            return this;
        }

        /**
         * Sets the app language
         *
         * @param appLanguage
         * @return
         */
        public Builder setAppLanguage(final String appLanguage)
        {
            mAppLanguage = appLanguage;

            return this;
        }

        /**
         * Sets the session
         *
         * @param session
         * @return
         */
        public Builder setSession(String session)
        {
            mSession = session;

            return this;
        }

        /**
         * @return the DeleteSessionRequest object created using the provided parameters.
         * @throws ApiRequestException if not all fields are provided
         */
        public DeleteSessionRequest createDeleteSessionRequest() throws ApiRequestException
        {
            // Checks run in this order, so when several fields are missing only the first one, the
            // API key, is reported; empty strings are accepted because only null is tested.
            if(mApiKey == null)
            {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mAppLanguage == null)
            {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if(mSession == null)
            {
                throw new ApiRequestException("Session cannot be null");
            }

            return new DeleteSessionRequest(mApiKey, mAppLanguage, mSession);
        }

    }
}
