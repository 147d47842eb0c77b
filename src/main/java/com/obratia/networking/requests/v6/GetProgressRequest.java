package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This call can be used to determine the playback progress. If the response has no streamProgress,
 * the progress will be 0.
 *
 * Required authentication
 */
@SuppressWarnings("WeakerAccess")
public class GetProgressRequest extends ApiRequest {

    /**
     * Builder.
     */
    public static class Builder {

        /**
         * -1 marks a parent product id that was never set; it is the default for mParentProductId.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

        /**
         * Starts as UNSET_ID so a builder that never calls setParentProductId fails in
         * createGetProgressRequest.
         */
        private int mParentProductId = UNSET_ID;

        public Builder(){

        }

        /**
         * App specific api key for authentication.
         *
         * @param apiKey The api key
         * @return GetProgressRequest.Builder
         */
        public Builder setApiKey(String apiKey){
            mApiKey = apiKey;
            return this;
        }

        /**
         * User's selected language for the app.
         *
         * @param appLanguage The language the app is in
         * @return GetProgressRequest.Builder
         */
        public Builder setAppLanguage(String appLanguage){
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * @param session session that was obtained when user logged in
         * @return GetProgressRequest.Builder
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * @param parentProductId The parentProductId
         * @return GetProgressRequest.Builder
         */
        public Builder setParentProductId(int parentProductId){
            mParentProductId = parentProductId;
            return this;
        }

        /**
         * Creates GetProgressRequest instance with the Builder
         * @return A GetProgressRequest instance
         * @throws ApiRequestException Throws if missing required parameter
         */
        public GetProgressRequest createGetProgressRequest() throws ApiRequestException{

            // Checked in this order: api key, session, language, then parent product id.
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }
            if (mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }
            // Rejects the unset marker and every other negative value; 0 is accepted.
            if (mParentProductId <= -1){
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            }

            return new GetProgressRequest(mApiKey, mAppLanguage, mSession, mParentProductId);
        }
    }

    private int mParentProductId;


    /**
     * Creates a new GetProgressRequest instance.  Use a GetProgressRequest.Builder to create a GetProgressRequest.
     *
     * @param apiKey The api key
     * @param appLanguage The language the app is in
     * @param session The session
     * @param parentProductId The parent product ID
     */
    private GetProgressRequest(String apiKey, String appLanguage, String session, int parentProductId) {
        super(apiKey, appLanguage);

        // Always 0 or greater here, because the builder rejected negative ids.
        mParentProductId = parentProductId;

        // Add session header
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // Locale.ENGLISH keeps the formatted id in ASCII digits whatever the device locale, so the
        // path stays the same on every device.
        builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_get_progress_request_string),
                mParentProductId));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_PROGRESS_V6.ordinal();
    }

    //region Response
    /**
     * The response for the GetProgress request.
     */
    public static class Response extends ApiResponse {

        private static final String PROGRESS_KEY = "streamProgress";

        /**
         * Stays 0 if parsing never runs.
         */
        private long mProgress;

        public Response(){

        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // optLong gives 0 when "streamProgress" is absent or not a number, so a missing
            // progress reads as 0 rather than an error.
            mProgress = response.optLong(PROGRESS_KEY);
        }

        /**
         * @return playback progress
         */
        public long getProgress() {
            return mProgress;
        }
    }
    //endregion
}
