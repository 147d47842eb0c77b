/*
 * Builds the V6 request for the preferences that link the current user and device, and parses the
 * consumerDevicePreferences array into PreferencesDeviceUserV6 objects. The Builder constructs the
 * request only after api key, language and session are all non-null. The session goes into a
 * Session header, and the URL is a fixed resource path. Parsing tolerates a missing array or an
 * element that is not an object by skipping it.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.PreferencesDeviceUserV6;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get Preferences Device User Request for V6 API
 */

public class GetPreferencesDeviceUserRequestV6 extends ApiRequest {

    /**
     * The constructor is private; instances come only from Builder.createRequest once its null
     * checks have passed.
     */
    private GetPreferencesDeviceUserRequestV6(String mApiKey, String mAppLanguage, String session) {
        super(mApiKey, mAppLanguage);
        mHeaders.add(new Pair<>("Session", session));
    }


    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final String PREFERENCES_KEY = "consumerDevicePreferences";


        /**
         * The list is created in the constructor and never reassigned, so getPreferences returns
         * an empty list rather than null when nothing was parsed.
         */
        private final ArrayList<PreferencesDeviceUserV6> mPreferences;


        public Response() {
            super();
            mPreferences = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // A missing or non-array consumerDevicePreferences value gives null here, so the
            // response ends up with no preferences instead of an error.
            JSONArray preferencesArray = object.optJSONArray(PREFERENCES_KEY);

            if (preferencesArray != null) {
                for (int i = 0; i < preferencesArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object, and the
                    // entry is skipped; [{...}, "x"] yields one preference.
                    JSONObject preferenceJson = preferencesArray.optJSONObject(i);
                    if (preferenceJson != null) {
                        PreferencesDeviceUserV6 preference = new PreferencesDeviceUserV6(preferenceJson);
                        mPreferences.add(preference);
                    }
                }
            }
        }

        /**
         * The caller receives the same list the Response holds, not a copy.
         */
        public ArrayList<PreferencesDeviceUserV6> getPreferences() {
            return mPreferences;
        }
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_preferences_device_user_request);
    }

    @Override
    public int getRequestType() {
        // This value is the constant's ordinal, so it shifts if ApiRequestCode is reordered.
        return ServiceConstants.ApiRequestCode.GET_PREFERENCES_DEVICE_USER_V6.ordinal();
    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

        public Builder setApiKey(String mApiKey) {
            this.mApiKey = mApiKey;
            return this;
        }

        public Builder setAppLanguage(String mAppLanguage) {
            this.mAppLanguage = mAppLanguage;
            return this;
        }

        public Builder setSession(String mSession) {
            this.mSession = mSession;
            return this;
        }

        public GetPreferencesDeviceUserRequestV6 createRequest() throws ApiRequestException {

            checkNullStatements();

            return new GetPreferencesDeviceUserRequestV6(mApiKey, mAppLanguage, mSession);
        }

        /**
         * It rejects a null api key first, then a null language, then a null session, and stops at
         * the first one it finds.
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
        }
    }
}
