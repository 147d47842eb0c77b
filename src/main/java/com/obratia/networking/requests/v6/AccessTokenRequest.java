/*
 * Fetches an access token for a session, optionally scoped to one profile. The Builder requires an
 * api key, a language and a session, while the profile id stays optional and decides which URL
 * template generateHttpRequestUrl uses. The session is sent as a Session header. Response keeps
 * only the accessToken string and is Serializable with a fixed serialVersionUID.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenRequest extends ApiRequest {

    private String mProfileId;

    private AccessTokenRequest(String apiKey, String appLanguage, String session, String profileId) {
        super(apiKey, appLanguage);
        mProfileId = profileId;
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String language) {
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(BASE_V6_URL);
        // With no profile id the plain template is appended without formatting; otherwise the id
        // fills the placeholder of the _id template.
        if (mProfileId == null){
            requestUrl.append(APPLICATION_CONTEXT.getString(R.string.v6_access_token_request_string));
        } else {
            requestUrl.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_access_token_request_string_id), mProfileId));
        }
        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.ACCESS_TOKEN_V6.ordinal();
    }

    public static class Response extends ApiResponse implements Serializable {
        /**
         * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
         * changes to this class.
         */
        private static final long serialVersionUID = -4681288592681184327L;

        private static final String ACCESS_TOKEN_KEY = "accessToken";

        private String mAccessToken;

        /**
         * getString throws JSONException when accessToken is absent, so a reply without a token
         * fails parsing instead of leaving the field null.
         */
        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            mAccessToken = jsonObject.getString(ACCESS_TOKEN_KEY);
        }

        public String getAccessToken() {
            return mAccessToken;
        }
    }

    public static class Builder {

        private String mApiKey;

        private String mAppLanguage;

        private String mSession;

        private String mProfileId;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Optional; leaving it null selects the URL template without an id.
         */
        public Builder setProfileId(String profileId) {
            mProfileId = profileId;
            return this;
        }

        /**
         * Checks run in the order api key, language, session, and only the first null value is
         * reported; the profile id is never checked.
         */
        public AccessTokenRequest createAccessTokenRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            return new AccessTokenRequest(mApiKey, mAppLanguage, mSession, mProfileId);
        }
    }
}
