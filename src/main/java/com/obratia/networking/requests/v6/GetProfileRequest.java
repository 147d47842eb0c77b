/*
 * Builds the V6 request for a single profile and parses the profile object from the reply. The
 * Builder requires an api key, language, session and profile id. The id is formatted into a URL
 * template taken from string resources, and the session is sent in a Session header. The response
 * holds one Profile, which is set only when parsing succeeds.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Profile;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get Profile Request for V6 API
 */

public class GetProfileRequest extends ApiRequest {

    /**
     * generateHttpRequestUrl places this value in the URL; the Builder ensures it is non-null.
     */
    private String mProfileId;


    /**
     * The constructor is private, so the profile id and session always arrive through the
     * Builder's checks.
     */
    private GetProfileRequest(String mApiKey, String mAppLanguage, String session, String profileId) {
        super(mApiKey, mAppLanguage);
        mProfileId = profileId;
        mHeaders.add(new Pair("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final long serialVersionUID = -4826044948518306607L;
        private static final String PROFILE_KEY = "profile";

        /**
         * This stays null until parseResponse succeeds, so getProfile returns null for a Response
         * that was never parsed or whose parse threw.
         */
        private Profile mProfile;

        @Override
        protected void parseResponse(JSONObject result) throws JSONException {
            // getJSONObject throws JSONException when profile is missing or is not an object, and
            // mProfile then stays null.
            JSONObject profileJSON = result.getJSONObject(PROFILE_KEY);
            if (profileJSON != null) {
                mProfile = new Profile(profileJSON);
            }
        }

        public Profile getProfile() {
            return mProfile;
        }

    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        // The resource string is a format template that the profile id fills. Formatting with
        // Locale.ENGLISH keeps the result independent of the device locale.
        return BASE_V6_URL +
                String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v6_get_profile_request_string),
                        mProfileId);
    }

    @Override
    public int getRequestType() {
        // The ordinal depends on declaration order in ApiRequestCode, so moving that constant
        // changes the value returned here.
        return ServiceConstants.ApiRequestCode.GET_PROFILE_V6.ordinal();
    }


    static public class Builder {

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

        public Builder setProfileId(String setProfileId) {
            mProfileId = setProfileId;
            return this;
        }

        public GetProfileRequest createGetProfileRequest()
                throws ApiRequestException {

            checkNullStatements();

            return new GetProfileRequest(mApiKey, mAppLanguage, mSession, mProfileId);
        }

        /**
         * It throws for the first null among the api key, language, session and profile id,
         * checked in that order.
         */
        private void checkNullStatements() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mProfileId == null) {
                throw new ApiRequestException("ProfileId cannot be null");
            }
        }
    }
}
