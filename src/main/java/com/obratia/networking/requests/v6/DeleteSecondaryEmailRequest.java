/*
 * Builds a DELETE request that removes one secondary email, given by a numeric id formatted into
 * the URL. No body is sent. The Builder starts the id at a sentinel value and requires the key,
 * language, session and a non-negative id before calling the private constructor. getResponse
 * returns an empty Serializable Response.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

public class DeleteSecondaryEmailRequest extends ApiRequest
{
    /**
     * The only per-request value; the Builder keeps it at 0 or above.
     */
    private int mSecondaryEmailId;

    private DeleteSecondaryEmailRequest(String apiKey, String appLang,
                                        String session, int secondaryEmailId)
    {
        super(apiKey, appLang);

        mRequestMethod = "DELETE";
        mSecondaryEmailId = secondaryEmailId;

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

        // The id is formatted into the resource pattern using Locale.ENGLISH, so locale-sensitive
        // conversions do not change with the device locale.
        urlBuilder.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT
                        .getString(R.string.v6_delete_secondary_email_request_string),
                mSecondaryEmailId));

        return urlBuilder.toString();
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DELETE_SECONDARY_EMAIL_V6.ordinal();
    }

    public static class Builder
    {
        /**
         * Marks an id that was never set. An int field would otherwise start at 0, which passes
         * the check below.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private int mSecondaryEmailId;

        public Builder()
        {
            // Starting from the sentinel makes a forgotten setSecondaryEmailId fail at creation
            // instead of sending id 0.
            mSecondaryEmailId = UNSET_ID;
        }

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

        public Builder setSecondaryEmailId(int secondaryEmailId)
        {
            mSecondaryEmailId = secondaryEmailId;

            return this;
        }

        public DeleteSecondaryEmailRequest createDeleteSecondaryEmailRequest() throws ApiRequestException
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

            // For example, the default of -1 throws, an id of 0 builds, and -5 throws.
            if (mSecondaryEmailId <= UNSET_ID) {
                throw new ApiRequestException("SecondaryEmailId cannot be less than 0");
            }

            return new DeleteSecondaryEmailRequest(mApiKey, mAppLanguage, mSession,
                    mSecondaryEmailId);
        }
    }

    public static class Response extends ApiResponse implements Serializable
    {
        private static final long serialVersionUID = 2220299439673272885L;
    }
}
