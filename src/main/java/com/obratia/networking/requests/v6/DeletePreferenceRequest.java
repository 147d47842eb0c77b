/*
 * Builds a DELETE request that removes one stored preference chosen by key. The key is formatted
 * into the URL and no body is sent. The Builder requires the API key, language, session and key
 * before calling the private constructor. getResponse hands back an empty Serializable Response.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

public class DeletePreferenceRequest extends ApiRequest
{
    /**
     * The preference key; it is the only per-request value and appears only in the URL.
     */
    private String mKey;

    private DeletePreferenceRequest(String apiKey, String appLang, String session, String key)
    {
        super(apiKey, appLang);

        mRequestMethod = "DELETE";
        mKey = key;

        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl)
    {
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);

        // The key is put into the resource pattern exactly as given. Locale.ENGLISH keeps any
        // locale-sensitive conversions fixed.
        urlBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(
                R.string.v6_delete_preference_request_string), mKey));

        return urlBuilder.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DELETE_PREFERENCE_V6.ordinal();
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mKey;

        public Builder setApiKey(String key)
        {
            mApiKey = key;

            return this;
        }

        public Builder setAppLanguage(String language)
        {
            mAppLanguage = language;

            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;

            return this;
        }

        public Builder setKey(String key)
        {
            mKey = key;

            return this;
        }

        public DeletePreferenceRequest createDeletePreferenceRequest() throws ApiRequestException
        {
            // The checks run in this order and the first failure throws.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // Only null is rejected, so an empty key still builds a request.
            if (mKey == null) {
                throw new ApiRequestException("Key cannot be null");
            }


            return new DeletePreferenceRequest(mApiKey, mAppLanguage, mSession, mKey);
        }
    }

    public static class Response extends ApiResponse implements Serializable
    {
        /**
         * A fixed serialVersionUID keeps serialized instances compatible while the class stays
         * unchanged.
         */
        private static final long serialVersionUID = -7031226565159876657L;
    }
}
