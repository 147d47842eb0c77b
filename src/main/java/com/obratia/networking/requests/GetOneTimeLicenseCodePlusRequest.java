/*
 * Builds the request for a one-time license code for a movie or a series episode and reads the
 * code from the reply. It mirrors the download-code request: the Builder needs a key, session,
 * device model and a movie id of 0 or more. An episode number of -1 selects the movie URL
 * template, and any other value selects the episodic one. Its Response extends ApiResponse and
 * overrides parseResponse, not parseApiResponse as the download-response classes do.
 */
package com.obratia.networking.requests;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to get a one-time license code
 *
 * Response {@link Response}
 *
 */
@SuppressWarnings("ALL")
public class GetOneTimeLicenseCodePlusRequest extends ApiDownloadRequest {
    private String mApiKey;
    private String mSession;
    private String mDeviceModel;
    private final int mMovieId;
    private final int mDefinition;
    /**
     * Set once. -1 means a movie and makes generateHttpRequestUrl use the non-episodic template.
     */
    private final int mEpisodeNum;

    private GetOneTimeLicenseCodePlusRequest(String apiKey, String session, String deviceModel, int movieId, int definition, int episodeId){
        super();
        mMovieId = movieId;
        mDefinition = definition;
        mEpisodeNum = episodeId;
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
    }

    @Override
    public String generateHttpRequestUrl(String signature) {
        StringBuilder builder = new StringBuilder(BASE_URL);
        // Only -1 picks the movie template. For example, episode 2 of movie 40 fills the episodic
        // template with 40 then 2, just before the definition.
        if (mEpisodeNum == -1) // MOVIES
            builder.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_one_time_license_code_plus_request_string),
                    mApiKey, mSession, signature, mMovieId, mDefinition, mDeviceModel, android.os.Build.VERSION.RELEASE));
        else // SERIES
            builder.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_one_time_license_code_plus_request_string_episodic),
                    mApiKey, mSession, signature, mMovieId, mEpisodeNum, mDefinition, mDeviceModel, android.os.Build.VERSION.RELEASE));

        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public int getRequestType() {
        // The type is the ordinal of GET_ONE_TIME_LICENSE_REQUEST_CODE, so enum order matters.
        return ServiceConstants.ApiRequestCode.GET_ONE_TIME_LICENSE_REQUEST_CODE.ordinal();
    }

    /**
     * Wrapper for {@link GetOneTimeLicenseCodePlusRequest} responses
     */
    public static class Response extends ApiResponse {
        private static final String REQUEST_CODE_KEY = "Code";

        private String mRequestCode;

        @Override
        protected void parseResponse(JSONObject json) throws JSONException {
            // getString throws JSONException if "Code" is absent, so parsing fails instead of
            // storing null.
            mRequestCode = json.getString(REQUEST_CODE_KEY);
        }

        public String getRequestCode() { return mRequestCode; }
    }

    public static class Builder{
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        /**
         * The movie id starts at -1, so leaving it unset makes creation fail. An unset episode
         * means a movie, and the definition defaults to 0.
         */
        private int mMovieId = -1;
        private int mDefinition;
        private int mEpisodeNum = -1;

        public Builder setApiKey(String apiKey){
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session){
            this.mSession = session;
            return this;
        }

        public Builder setDeviceModel(String device){
            this.mDeviceModel = device;
            return this;
        }

        public Builder setMovieId(int movieId){
            this.mMovieId = movieId;
            return this;
        }

        public Builder setDefinition(int definition){
            this.mDefinition = definition;
            return this;
        }

        public Builder setEpisodeNum(int episodeId) {
            this.mEpisodeNum = episodeId;
            return this;
        }

        public GetOneTimeLicenseCodePlusRequest createGetOneTimeLicenseCodePlusRequest() throws ApiRequestException {
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null){
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            // Rejects only negative movie ids. The definition and episode number are passed
            // through unchecked.
            if(mMovieId <= -1){
                throw new ApiRequestException("MovieId must be greater than or equal to 0");
            }

            return new GetOneTimeLicenseCodePlusRequest(mApiKey,mSession,mDeviceModel, mMovieId, mDefinition, mEpisodeNum);
        }
    }
}
