/*
 * Builds the request for a one-time download code for a movie or for one episode of a series. The
 * Builder collects the key, session, device model, movie id, definition and episode number, and
 * rejects a missing string or a negative movie id. generateHttpRequestUrl uses an episode number
 * of -1 to mean a movie and picks the movie template. Any other value picks the episodic template,
 * which adds the episode number after the movie id. The Response reads the single "Code" string
 * from the reply.
 */
package com.obratia.networking.requests;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to get a one-time download code
 *
 * Response {@link GetOneTimeDownloadCodePlusRequest.Response}
 *
 */
@SuppressWarnings("ALL")
public class GetOneTimeDownloadCodePlusRequest extends ApiDownloadRequest {
    private String mApiKey;
    private String mSession;
    private String mDeviceModel;
    /**
     * Final because they are fixed at construction. mEpisodeNum of -1 marks a movie rather than an
     * episode.
     */
    private final int mMovieId;
    private final int mDefinition;
    private final int mEpisodeNum;

    private GetOneTimeDownloadCodePlusRequest(String apiKey, String session, String deviceModel, int movieId, int definition, int episodeId){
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
        // Only -1 means a movie. Any other value, even another negative one, takes the episodic
        // branch. For example, movie id 12 with no episode set fills the movie template with 12 as
        // its fourth argument. Setting the episode to 3 instead fills the episodic template with
        // 12 then 3.
        if (mEpisodeNum == -1) // MOVIES
            builder.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_one_time_download_code_plus_request_string),
                    mApiKey, mSession, signature, mMovieId, mDefinition, mDeviceModel, android.os.Build.VERSION.RELEASE));
        else // SERIES
            builder.append(String.format(Locale.ENGLISH,APPLICATION_CONTEXT.getString(R.string.get_one_time_download_code_plus_request_string_episodic),
                    mApiKey, mSession, signature, mMovieId, mEpisodeNum, mDefinition, mDeviceModel, android.os.Build.VERSION.RELEASE));
        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public int getRequestType() {
        // Depends on the ordinal of GET_ONE_TIME_DOWNLOAD_REQUEST_CODE.
        return ServiceConstants.ApiRequestCode.GET_ONE_TIME_DOWNLOAD_REQUEST_CODE.ordinal();
    }

    /**
     * Wrapper for the response to a {@link GetOneTimeDownloadCodePlusRequest}
     */
    public static class Response extends ApiDownloadResponse {
        private static final String MOVIE_DOWNLOAD_CODE_KEY = "Code";

        private String mRequestCode;

        @Override
        protected void parseApiResponse(JSONObject json) throws JSONException {
            // getString throws JSONException when "Code" is missing, so a reply without a code
            // fails parsing instead of leaving null.
            mRequestCode = json.getString(MOVIE_DOWNLOAD_CODE_KEY);
        }

        public String getRequestCode() { return mRequestCode; }
    }

    public static class Builder{
        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        /**
         * Defaults of -1: the movie id must be set or creation fails, and an unset episode means a
         * movie. The definition defaults to 0.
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

        public GetOneTimeDownloadCodePlusRequest createGetOneTimeDownloadCodePlusRequest() throws ApiRequestException {
            if (mApiKey == null){
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null){
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            // Any movie id of 0 or above passes. The episode number and definition are not
            // checked.
            if(mMovieId <= -1){
                throw new ApiRequestException("MovieId must be greater than or equal to 0");
            }

            return new GetOneTimeDownloadCodePlusRequest(mApiKey,mSession,mDeviceModel, mMovieId, mDefinition, mEpisodeNum);
        }
    }
}
