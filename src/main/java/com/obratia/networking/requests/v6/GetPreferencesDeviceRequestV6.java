/*
 * Builds the V6 request that lists device preferences and parses the devicePreferences array into
 * PreferencesDeviceV6 objects. The Builder refuses to construct the request unless api key,
 * language and session are all set. The session is sent as a Session header, and the URL is a
 * fixed path. Parsing is lenient: a missing array or an element that is not an object is skipped
 * rather than raising JSONException.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.PreferencesDeviceV6;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get Preferences Device Request for V6 API
 */

public class GetPreferencesDeviceRequestV6 extends ApiRequest {

    /**
     * The constructor is private, so it is reached only through Builder.createRequest after that
     * method's null checks.
     */
    private GetPreferencesDeviceRequestV6(String mApiKey, String mAppLanguage, String session) {
        super(mApiKey, mAppLanguage);
        mHeaders.add(new Pair<>("Session", session));
    }


    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final String PREFERENCES_DEVICE_KEY = "devicePreferences";


        /**
         * The list is final and created in the constructor, so getPreferences never returns null,
         * even before parsing.
         */
        private final ArrayList<PreferencesDeviceV6> mPreferences;


        public Response() {
            super();
            mPreferences = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject object) throws JSONException {
            // optJSONArray returns null when the key is missing or holds a non-array value, and
            // the parse then ends with an empty list.
            JSONArray preferencesArray = object.optJSONArray(PREFERENCES_DEVICE_KEY);

            if (preferencesArray != null) {
                for (int i = 0; i < preferencesArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object, so that
                    // entry is dropped. For example, [{...}, 5, {...}] yields two preferences.
                    JSONObject preferenceJson = preferencesArray.optJSONObject(i);
                    if (preferenceJson != null) {
                        PreferencesDeviceV6 preference = new PreferencesDeviceV6(preferenceJson);
                        mPreferences.add(preference);
                    }
                }
            }
        }

        /**
         * This returns the live list rather than a copy.
         */
        public ArrayList<PreferencesDeviceV6> getPreferences() {
            return mPreferences;
        }
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_preferences_device_request);
    }

    @Override
    public int getRequestType() {
        // The ordinal depends on declaration order in ApiRequestCode, so moving the constant
        // changes this value.
        return ServiceConstants.ApiRequestCode.GET_PREFERENCES_DEVICE_V6.ordinal();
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

        public GetPreferencesDeviceRequestV6 createRequest() throws ApiRequestException {

            checkNullStatements();

            return new GetPreferencesDeviceRequestV6(mApiKey, mAppLanguage, mSession);
        }

        /**
         * It throws for the first null among the api key, language and session, checked in that
         * order.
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
