package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Profile;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This call is used to retrieve the profile information for the user.
 */
@SuppressWarnings("WeakerAccess")
public class GetProfilesRequest extends ApiRequest {

    /**
     * Builder.
     */
    public static class Builder {

        /**
         * Each field stays null until its setter is called; null is the "missing" marker that
         * createGetProfilesRequest checks for.
         */
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

        public Builder() {

        }

        /**
         * @param apiKey The api key
         * @return GetProfilesRequest.Builder
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /**
         * @param appLanguage User's app language ie: en
         * @return GetProfilesRequest.Builder
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * @param session session that was obtained when user logged in
         * @return GetProfilesRequest.Builder
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Creates GetProfilesRequest instance using the GetProfilesRequest.Builder instance.
         *
         * @return GetProfilesRequest object.
         * @throws ApiRequestException Throws if missing required parameter
         */
        public GetProfilesRequest createGetProfilesRequest() throws ApiRequestException {

            // The checks run in this order, so when several values are missing only the api key
            // error is reported.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLanguage cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // No value is trimmed or checked for emptiness here; an empty string passes these
            // checks.
            return new GetProfilesRequest(mApiKey, mAppLanguage, mSession);
        }

    }

    /**
     * Creates a new GetProfilesRequest instance.
     *
     * @param apiKey      The api key
     * @param appLanguage Users app language ie: en
     * @param session     session that was obtained when user logged in
     */
    private GetProfilesRequest(String apiKey, String appLanguage, String session) {
        // The api key and language go to ApiRequest; only the session is handled by this class.
        super(apiKey, appLanguage);

        // Add session header
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        // The URL is always BASE_V6_URL plus the string resource; the baseUrl argument does not
        // affect it.
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_get_profiles_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // The request type is the enum ordinal, so reordering ApiRequestCode changes this value.
        return ServiceConstants.ApiRequestCode.GET_PROFILES_V6.ordinal();
    }

    //region Response
    public static class Response extends ApiResponse implements Serializable {

        private static final String PROFILES_KEY = "profiles";

        // This class is serializable, update serial version ID if class definition changes
        private static final long serialVersionUID = -4826044948518306607L;

        /**
         * Created empty in the constructor, so getProfiles never returns null even before parsing.
         */
        private ArrayList<Profile> mProfiles;

        public Response() {
            super();
            mProfiles = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {

            // getJSONArray throws JSONException when "profiles" is missing or not an array, so
            // such a response fails parsing rather than giving an empty list.
            JSONArray profiles = response.getJSONArray(PROFILES_KEY);

            if (profiles != null) {
                for (int i = 0; i < profiles.length(); i++) {
                    // getJSONObject throws if an element is not an object, which stops parsing
                    // partway and leaves the profiles before it in the list.
                    JSONObject profileObject = profiles.getJSONObject(i);
                    Profile profile = new Profile(profileObject);
                    mProfiles.add(profile);
                }
            }
        }

        /**
         * @return Profiles
         */
        public ArrayList<Profile> getProfiles() {
            // Returns the internal list itself, so callers that change it change this response.
            return mProfiles;
        }


    }
    //endregion
}
