/*
 * Reads the session's available credit count and user level from a fixed v6 endpoint. Builder
 * requires API key, language and session and passes them to the private constructor, which adds
 * the session as a "Session" header. getResponse returns a fresh Response, whose parseResponse
 * copies two integers out of the body for the getters.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditsRequest extends ApiRequest {

    private CreditsRequest(String apiKey, String language, String session) {
        super(apiKey, language);
        mHeaders.add(new Pair<String, String>("Session", session));
    }


    @Override
    public ApiResponse getResponse() {
        return new CreditsRequest.Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // The baseUrl argument is not used; the URL is the v6 base plus a string resource, with no
        // parameters.
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_credits_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CREDITS_V6.ordinal();
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final long serialVersionUID = 7267452138760565258L;

        private static final String CREDITS_AVAILABLE_KEY = "creditsAvailable";
        private static final String USER_LEVEL_KEY = "userLevel";

        private int mCreditsAvailable;
        private int mUserLevel;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // getInt throws JSONException if either key is missing or not a number. A body with
            // creditsAvailable but no userLevel therefore fails the parse after mCreditsAvailable
            // has already been set.
            mCreditsAvailable = response.getInt(CREDITS_AVAILABLE_KEY);
            mUserLevel = response.getInt(USER_LEVEL_KEY);
        }

        /**
         * Returns 0, the default for an int field, until parseResponse has run.
         */
        public int getCreditsAvailable() {
            return mCreditsAvailable;
        }

        public int getUserLevel() {
            return mUserLevel;
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;


        public CreditsRequest.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public CreditsRequest.Builder setAppLanguage(String language) {
            mAppLanguage = language;
            return this;
        }

        public CreditsRequest.Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Checks only for null, in the order key, language, session; the first missing value is
         * the one reported.
         */
        public CreditsRequest createCreditsRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new CreditsRequest(mApiKey, mAppLanguage, mSession);
        }
    }

}
