/*
 * Asks the service for an svodCountryId and an apiKeyCountryMismatch flag for the current session.
 * The session id is fixed at construction as a Session header, while the URL is a constant
 * resource path with nothing substituted. Response reads both fields with lenient getters, so a
 * body that lacks them still parses. The Builder rejects a null API key, language or session
 * before calling the public constructor.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SvodLocationRequestV6 extends ApiRequest {
    public SvodLocationRequestV6(String apiKey, String appLanguage, String sessionId) {
        super(apiKey, appLanguage);
        // The session travels only as this header, added once; generateHttpRequestUrl does not put
        // it into the URL.
        mHeaders.add(new Pair<>("Session", sessionId));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.LOCATION_REQUEST_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String sessionId)
            throws ApiRequestException {
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        // The resource is formatted with no arguments, so apart from any format escapes it holds,
        // the path is used as stored.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_location_request_string)));
        return requestUrl.toString();
    }

    public static class Response extends ApiResponse {
        private static final String COUNTRY_ID_KEY = "svodCountryId";
        private static final String MISMATCH_KEY = "apiKeyCountryMismatch";
        private int mSvodCountryId;
        private boolean mApiKeyCountryMismatch;

        @Override
        protected void parseResponse(JSONObject responseBodyJson)
                throws JSONException {
            // optInt gives 0 and optBoolean gives false when a key is absent or cannot be
            // converted. For example, a body of {} yields country id 0 and no mismatch, not an
            // exception.
            mSvodCountryId = responseBodyJson.optInt(COUNTRY_ID_KEY);
            mApiKeyCountryMismatch = responseBodyJson.optBoolean(MISMATCH_KEY);
        }

        public int getSvodCountryId() {
            return mSvodCountryId;
        }

        public boolean isApiKeyCountryMismatch() {
            return mApiKeyCountryMismatch;
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mLanguage;
        private String mSession;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Only null checks are made here, and the first missing value among API key, language and
         * session is the one reported.
         */
        public SvodLocationRequestV6 createLocationRequestV6() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mLanguage == null) {
                throw new ApiRequestException("Language cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException(
                        "Session cannot be null");
            }

            return new SvodLocationRequestV6(mApiKey, mLanguage, mSession);
        }
    }

}
