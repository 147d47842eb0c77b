package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This call is used to obtain a list of user options for a particular user.
 */
@SuppressWarnings("WeakerAccess")
public class GetUserOptionsRequestV6 extends ApiRequest {

    /**
     * Builder.
     */
    public static class Builder {

        /**
         * Each field stays null until set; createGetUserOptionsRequestV6 rejects any that are
         * still null.
         */
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

        public Builder(){

        }

        /**
         * App specific api key for authentication.
         *
         * @param apiKey The api key
         * @return GetUserOptionsRequestV6.Builder
         */
        public Builder setApiKey(String apiKey){
            mApiKey = apiKey;
            return this;
        }

        /**
         * @param appLanguage User's app language ie: en
         * @return GetUserOptionsRequestV6.Builder
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * @param session session that was obtained when user logged in
         * @return GetUserOptionsRequestV6.Builder
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Creates GetUserOptionsRequestV6 instance with the passed in values.
         * @return GetUserOptionsRequestV6 instance created with the passed in values
         * @throws ApiRequestException Throws if missing required parameter
         */
        public GetUserOptionsRequestV6 createGetUserOptionsRequestV6() throws ApiRequestException {
            // Checked in this order: api key, language, session.
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null){
                throw new ApiRequestException("AppLanguage cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new GetUserOptionsRequestV6(mApiKey, mAppLanguage, mSession);
        }

    }

    /**
     * Creates a new GetUserOptionsRequestV6 instance.  Use a GetUserOptionsRequestV6.Builder to create a GetUserOptionsRequestV6.
     *
     * @param apiKey The api key
     * @param appLanguage User's app language ie: en
     * @param session session that was obtained when user logged in
     */
    private GetUserOptionsRequestV6(String apiKey, String appLanguage, String session) {
        // The api key and language go to ApiRequest; only the session is added here.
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
        // The URL is BASE_V6_URL plus the string resource; the baseUrl argument is not used.
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_user_options_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the enum ordinal, so the value depends on the order of ApiRequestCode.
        return ServiceConstants.ApiRequestCode.GET_USER_OPTIONS_REQUEST_V6.ordinal();
    }


    //region Response
    /**
     * Response object for GetUserOptionsRequestV6.
     */
    public static class Response extends ApiResponse{

        private static final String USER_OPTIONS_KEY = "userOptions";

        /**
         * Starts empty so getUserOptions never returns null.
         */
        private ArrayList<UserOption> mUserOptions;

        public Response() {
            super();
            mUserOptions = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {

            // optJSONArray returns null when "userOptions" is missing or not an array, so such a
            // response leaves the list empty instead of failing.
            JSONArray userOptionsJSONArray = response.optJSONArray(USER_OPTIONS_KEY);

            if (userOptionsJSONArray != null) {
                for (int i = 0; i < userOptionsJSONArray.length(); i++) {
                    // Unlike the missing array, a non-object element throws JSONException and ends
                    // parsing with only the earlier options added.
                    JSONObject userOptionJSONObject = userOptionsJSONArray.getJSONObject(i);

                    UserOption currentUserOption = new UserOption(userOptionJSONObject);
                    mUserOptions.add(currentUserOption);
                }
            }
        }

        /**
         * @return User options
         */
        public ArrayList<UserOption> getUserOptions() {
            // Returns the internal list, not a copy.
            return mUserOptions;
        }

    }
    //endregion
}
