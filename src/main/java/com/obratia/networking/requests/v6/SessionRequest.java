/*
 * Sends a session id to the v6 session path and reads back a session value. The Builder requires
 * key, language and session, and the constructor sends the session as a "Session" header. Response
 * reads the "session" field from the reply. The URL is fixed and has no formatted parameters.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRequest extends ApiRequest {
    private SessionRequest(final String apiKey, final String appLanguage, final String sessionId) {
        super(apiKey, appLanguage);
        // The session travels only in this header; the URL carries nothing session-specific.
        mHeaders.add(new Pair<>("Session", sessionId));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(final String apiKey) {
        return new StringBuilder(BASE_V6_URL).append(APPLICATION_CONTEXT.getString(R.string.v6_session_request_string)).toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SESSION_V6.ordinal();
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

        public Builder setApiKey(final String apiKey) {
            mApiKey = apiKey;

            return this;
        }


        public Builder setAppLanguage(final String appLanguage) {
            mAppLanguage = appLanguage;

            return this;
        }


        public Builder setSession(final String session) {
            mSession = session;

            return this;
        }


        /**
         * Each of the three values must be non-null, and only the first missing one is reported.
         */
        public SessionRequest createSessionRequest() throws ApiRequestException {
            if (mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if (mAppLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            else if (mSession == null)
                throw new ApiRequestException("Session cannot be null");

            return new SessionRequest(mApiKey, mAppLanguage, mSession);
        }
    }

    public static class Response extends ApiResponse {
        private static final String SESSION_ID_KEY = "session";

        public String mSessionId;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // getString throws JSONException when the field is missing, so a reply without it
            // fails parsing instead of leaving the session null.
            mSessionId = response.getString(SESSION_ID_KEY);
        }


        public String getSession() {
            return mSessionId;
        }
    }
}
