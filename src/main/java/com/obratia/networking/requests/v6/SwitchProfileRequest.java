/*
 * Switches the active profile by POSTing a PIN to a URL that carries the profile id. The Builder
 * requires the API key, language, session and profile id. The PIN is optional and reaches only the
 * body built by getPostBody. The session goes into a Session header at construction, and Response
 * adds nothing to what ApiResponse parses.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchProfileRequest extends ApiRequest {
    private String mProfileId;
    private String mPIN;

    private SwitchProfileRequest(String apiKey, String appLanguage, String sessionId, String profileId, String PIN) {
        super(apiKey, appLanguage);
        // Overrides the inherited request method field; getPostBody supplies the JSON that goes
        // with it.
        this.mRequestMethod = "POST";
        this.mProfileId = profileId;
        this.mPIN = PIN;

        mHeaders.add(new Pair<>("Session", sessionId));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String sessionId) {
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        // The profile id is the single argument of the format resource, so it becomes part of the
        // path, not the body.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_switch_profile_request_string), mProfileId));

        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SWITCH_PROFILE_V6.ordinal();
    }

    @Override
    public String getPostBody() {
        JSONObject postBodyJson = new JSONObject();
        try {
            // With a null PIN, org.json drops the key, so the body becomes {} and not
            // {"pin":null}.
            postBodyJson.put("pin", mPIN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postBodyJson.toString();
    }


    public static class Response extends ApiResponse {

    }


    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mProfileId;
        private String mPIN;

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

        public Builder setProfileId(String profileId) {
            mProfileId = profileId;
            return this;
        }

        public Builder setPIN(String PIN) {
            mPIN = PIN;
            return this;
        }

        /**
         * The PIN is not checked here, so a request can be built without one; getPostBody then
         * sends an empty object.
         */
        public SwitchProfileRequest createSwitchProfileRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }

            if(mProfileId == null){
                throw new ApiRequestException("ProfileId cannot be null");
            }


            return new SwitchProfileRequest(mApiKey, mAppLanguage,mSession,mProfileId,mPIN);
        }

    }

}
