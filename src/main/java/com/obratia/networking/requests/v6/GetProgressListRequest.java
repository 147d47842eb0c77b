package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This call can be used to determine all the playback progress information for a list of streams.
 *
 * Required authentication
 */
@SuppressWarnings("WeakerAccess")
public class GetProgressListRequest extends ApiRequest {

    /**
     * Builder.
     */
    public static class Builder {

        /**
         * Each field stays null until set; createGetProgressListRequest rejects any that are still
         * null.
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
         * @return GetProgressListRequest.Builder
         */
        public Builder setApiKey(String apiKey){
            mApiKey = apiKey;
            return this;
        }

        /**
         * User's selected language for the app.
         *
         * @param appLanguage The language the app is in
         * @return GetProgressListRequest.Builder
         */
        public Builder setAppLanguage(String appLanguage){
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * @param session session that was obtained when user logged in
         * @return GetProgressListRequest.Builder
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Creates GetProgressListRequest instance with the Builder
         * @return A GetProgressListRequest instance
         * @throws ApiRequestException Throws if missing required parameter
         */
        public GetProgressListRequest createGetProgressListRequest() throws ApiRequestException{

            // Checked in this order: api key, then session, then language, so only the first
            // missing one is reported.
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }
            if (mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new GetProgressListRequest(mApiKey, mAppLanguage, mSession);
        }
    }

    /**
     * Creates a new GetProgressListRequest instance.  Use a GetProgressListRequest.Builder to create a GetProgressListRequest.
     *
     * @param apiKey The api key
     * @param appLanguage The language the app is in
     * @param session The session
     */
    private GetProgressListRequest(String apiKey, String appLanguage, String session) {
        // The api key and language go to ApiRequest; this class adds only the session.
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
        // The URL is BASE_V6_URL plus the string resource; the baseUrl argument is not used to
        // build it.
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_get_progress_list_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the enum ordinal, so the value depends on the declaration order of ApiRequestCode.
        return ServiceConstants.ApiRequestCode.GET_PROGRESS_LIST_V6.ordinal();
    }

    //region Response
    /**
     * Response returned from the service call for GetProgressList.
     */
    public static class Response extends ApiResponse{

        private static final String PROGRESS_KEY = "progress";

        /**
         * Starts empty so getProgresses never returns null.
         */
        private ArrayList<Progress> mProgresses;

        public Response(){
            super();
            mProgresses = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // getJSONArray throws JSONException if "progress" is missing or not an array, so the
            // response must contain it.
            JSONArray progress = response.getJSONArray(PROGRESS_KEY);

            if (progress != null){
                for (int i = 0; i < progress.length(); i++){
                    // A non-object element throws and ends parsing with only the earlier items
                    // added.
                    JSONObject progressObject = progress.getJSONObject(i);
                    Progress progressItem = new Progress(progressObject);
                    mProgresses.add(progressItem);
                }
            }
        }

        /**
         * @return The list of Progress items
         */
        public ArrayList<Progress> getProgresses() {
            // Hands out the internal list, not a copy.
            return mProgresses;
        }
    }
    //endregion
}
