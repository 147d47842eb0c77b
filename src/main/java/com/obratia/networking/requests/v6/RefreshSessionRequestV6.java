/*
 * Exchanges a refresh token for a new session with a POST. The Builder requires an API key, app
 * language, token and refresh token. The private constructor sends the token as a header and keeps
 * the refresh token, which getPostBody wraps in a JSON body under the same key that Response uses
 * to read the next refresh token back. Response stores the new session id, its expiry and that
 * next refresh token as strings.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshSessionRequestV6 extends ApiRequest {

    public static class Response extends ApiResponse {

        private static final String SESSION_KEY = "session";
        private static final String SESSION_EXPIRY_KEY = "sessionExpiry";
        private static final String REFRESH_TOKEN_KEY = "refreshToken";

        private String mSessionId;
        private String mSessionExpiry;
        private String mRefreshToken;

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // optString returns an empty string for a missing key, so absent fields come back as
            // empty strings, not null.
            mSessionId = jsonObject.optString(SESSION_KEY);
            mSessionExpiry = jsonObject.optString(SESSION_EXPIRY_KEY);
            mRefreshToken = jsonObject.optString(REFRESH_TOKEN_KEY);
        }

        public String getSessionId() {
            return mSessionId;
        }

        public String getSessionExpiry() {
            return mSessionExpiry;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mToken;
        private String mRefreshToken;

        public RefreshSessionRequestV6.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public RefreshSessionRequestV6.Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public RefreshSessionRequestV6.Builder setToken(String token) {
            mToken = token;
            return this;
        }

        public RefreshSessionRequestV6.Builder setRefreshToken(String refreshToken) {
            mRefreshToken = refreshToken;
            return this;
        }

        /**
         * Requires all four values, checked in this order, and reports only the first null.
         */
        public RefreshSessionRequestV6 createRenewSessionRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }
            if (mToken == null) {
                throw new ApiRequestException("Token cannot be null");
            }
            if (mRefreshToken == null) {
                throw new ApiRequestException("Refresh token cannot be null");
            }
            return new RefreshSessionRequestV6(mApiKey, mAppLanguage, mToken, mRefreshToken);
        }
    }

    /**
     * Kept until getPostBody builds the request body; it is not sent as a header.
     */
    private String mRefreshToken;

    private RefreshSessionRequestV6(String apiKey, String appLanguage, String token, String refreshToken) {
        super(apiKey, appLanguage);
        mRequestMethod = "POST";
        mRefreshToken = refreshToken;
        // Only the Token header is added; unlike the other requests here, no Session header is
        // sent.
        mHeaders.add(new Pair<>("Token", token));
    }

    @Override
    public ApiResponse getResponse() {
        return new RefreshSessionRequestV6.Response();
    }

    @Override
    public String generateHttpRequestUrl(String originalUrl) throws ApiRequestException {
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_refresh_session_request_string)))
                .toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REFRESH_SESSION_REQUEST_V6.ordinal();
    }

    /**
     * Builds a new JSON body on every call, so with a refresh token of abc the body is
     * {"refreshToken":"abc"}.
     */
    @Override
    public String getPostBody() {
        JSONObject postJSON = new JSONObject();
        try {
            // Reuses Response's private key constant, which the outer class can read, so the
            // request and the reply name the field the same way.
            postJSON.put(Response.REFRESH_TOKEN_KEY, mRefreshToken);
        } catch (JSONException e) {
            // If the put fails, the error is only printed and an empty object, {}, is sent.
            e.printStackTrace();
        }
        return postJSON.toString();
    }
}
