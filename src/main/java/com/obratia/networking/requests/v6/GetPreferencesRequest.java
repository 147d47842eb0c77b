/*
 * Builds the V6 request that fetches the user's preferences and parses the preferences array into
 * Preference objects. The Builder requires an api key, language and session, and the session is
 * sent as a Session header on a fixed URL path. Unlike the device preference requests, parsing is
 * strict: a missing array or an element that is not an object throws JSONException.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Preference;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get Preferences Request for V6 API
 */

public class GetPreferencesRequest extends ApiRequest {

    /**
     * The constructor is private, so only Builder.createGetPreferencesRequest creates instances,
     * after it has checked for nulls.
     */
    private GetPreferencesRequest(String mApiKey, String mAppLanguage, String session) {
        super(mApiKey, mAppLanguage);
        mHeaders.add(new Pair("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    public static class Response extends ApiResponse implements Serializable {

        private static final long serialVersionUID = -4826044948518306607L;

        private static final String PREFERENCES_KEY = "preferences";

        /**
         * The list starts empty and is appended to by parseResponse, so parsing the same instance
         * twice doubles its contents.
         */
        private ArrayList<Preference> mPreferences = new ArrayList<>();


        @Override
        protected void parseResponse(JSONObject object) throws JSONException {

            // getJSONArray throws JSONException when preferences is missing or is not an array, so
            // this reply must contain the list.
            JSONArray preferences = object.getJSONArray(PREFERENCES_KEY);

            if (preferences != null) {
                for (int i = 0; i < preferences.length(); i++) {
                    // getJSONObject throws for an element that is not an object and aborts the
                    // parse, leaving the preferences added so far in the list.
                    JSONObject jsonPreference = preferences.getJSONObject(i);
                    Preference preference = new Preference(jsonPreference);
                    mPreferences.add(preference);
                }
            }
        }

        /**
         * This returns the live list rather than a copy.
         */
        public ArrayList<Preference> getPreferences() {
            return mPreferences;
        }
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        return BASE_V6_URL +
                APPLICATION_CONTEXT.getString(R.string.v6_get_preferences_request_string);
    }

    @Override
    public int getRequestType() {
        // The ordinal follows the constant's position in ApiRequestCode, so reordering that enum
        // changes this value.
        return ServiceConstants.ApiRequestCode.GET_PREFERENCES_V6.ordinal();
    }

    static public class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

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

        public GetPreferencesRequest createGetPreferencesRequest()
                throws ApiRequestException {

            checkNullStatements();

            return new GetPreferencesRequest(mApiKey, mAppLanguage, mSession);
        }

        /**
         * It checks the api key, the language and the session in that order, throwing for the
         * first one that is null.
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
