/*
 * Requests streaming links for a movie or a single episode and parses the returned track list.
 * StreamingParentProductRequest.Builder validates the credentials, quality and movie id. The
 * private constructor turns the Chromecast flag into a numeric stream type. generateHttpRequestUrl
 * picks one of two URL templates depending on whether an episode was given. The Response reads the
 * link expiry, the movie id and a ProductTrack for each entry in ProductTracks.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.ProductTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamingParentProductRequest extends ApiDownloadRequest {

    private String mApiKey;
    private String mSession;
    private int mMovieId;
    private String mQuality;
    private String mDeviceModel;
    /**
     * A value of -1 means no episode and selects the template without an episode slot.
     */
    private int mEpisode;

    /**
     * 1 when casting to Chromecast and 2 otherwise; sent as the last URL argument.
     */
    private final int mStreamType;

    private StreamingParentProductRequest(String apiKey, String session, String deviceModel, String quality, int movieId, int episode, boolean isChromeCast) {
        mMovieId = movieId;
        mEpisode = episode;
        mStreamType = isChromeCast ? 1 : 2;
        mApiKey = apiKey;
        mSession = session;
        mDeviceModel = deviceModel;
        mQuality = quality;
    }

    @Override
    public String generateHttpRequestUrl(String uuid) {
        StringBuilder builder = new StringBuilder(BASE_URL);
        if (mEpisode == -1) {
            builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.streaming_parent_product_request_string_no_episode), mApiKey, mSession, uuid, mMovieId, mQuality, Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mStreamType));
        } else {
            builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.streaming_parent_product_request_string), mApiKey, mSession, uuid, mMovieId, mQuality, mEpisode, Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mStreamType));
        }
        return builder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public int getRequestType() {
        // Uses the STREAM_MOVIE code; the ordinal changes if ApiRequestCode is reordered.
        return ServiceConstants.ApiRequestCode.STREAM_MOVIE.ordinal();
    }


    /**
     * Response that is associated with a streaming movie request.
     */
    public static class Response extends ApiDownloadResponse implements Serializable {

        private static final long serialVersionUID = -6349120756475207480L;
        private static final String LINK_EXPIRY_KEY = "LinkExpiry";
        private static final String MOVIE_ID_KEY = "MovieId";
        private static final String PRODUCT_TRACKS_KEY = "ProductTracks";
        private static final String FILE_TYPE_KEY = "FileType";
        private static final String TOTAL_BYTES_KEY = "TotalBytes";
        private static final String URL_KEY = "Url";
        private static final String LANGUAGE_KEY = "Language";

        private String mExpiryDate;
        private int mMovieId;
        private ArrayList<ProductTrack> mTracks = new ArrayList<>();

        @Override
        protected void parseApiResponse(JSONObject apiResponse) throws JSONException {
            mExpiryDate = Utility.parseJSONString(apiResponse, LINK_EXPIRY_KEY);
            mMovieId = apiResponse.optInt(MOVIE_ID_KEY);

            JSONArray tracks = apiResponse.getJSONArray(PRODUCT_TRACKS_KEY);
            for (int i = 0; i < tracks.length(); i++) {
                JSONObject trackObject = tracks.getJSONObject(i);
                ProductTrack track = new ProductTrack();
                track.setFileType(trackObject.optInt(FILE_TYPE_KEY));
                track.setTotalBytes(trackObject.optInt(TOTAL_BYTES_KEY));
                track.setMovieUrl(Utility.parseJSONString(trackObject, URL_KEY));
                track.setLanguage(Utility.parseJSONString(trackObject, LANGUAGE_KEY));
                // Tracks keep the order of the JSON array.
                mTracks.add(track);
            }
        }

        /**
         * @return Expiry date string.
         */
        public String getExpiryDate() {
            return mExpiryDate;
        }

        /**
         * @return Movie ID of the movie stream.
         */
        public int getMovieId() {
            return mMovieId;
        }

        /**
         * @return A list of tracks that are included in the response.
         */
        public ArrayList<ProductTrack> getTracks() {
            // Returns the internal list, not a copy.
            return mTracks;
        }
    }

    /**
     * A builder object that is used to build a streaming parent product request object.
     */
    public static class Builder {

        private String mApiKey;
        private String mSession;
        private String mDeviceModel;
        private String mQuality;
        /**
         * The value -1 marks the movie id as unset so that createStreamingParentProductRequest can
         * reject it; the episode keeps -1 unless set, which means no episode.
         */
        private int mMovieId = -1;
        private int mEpisode = -1;
        /**
         * Defaults to false, which gives stream type 2.
         */
        private boolean mIsChromeCast;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setQuality(String quality) {
            mQuality = quality;
            return this;
        }

        public Builder setMovieId(int movieId) {
            mMovieId = movieId;
            return this;
        }

        public Builder setEpisode(int episode) {
            mEpisode = episode;
            return this;
        }

        public Builder setIsChromeCast(boolean isChromeCast) {
            mIsChromeCast = isChromeCast;
            return this;
        }

        /**
         * The null checks run in order and throw at the first failure. The movie id must be 0 or
         * more, so a builder where it was never set (-1) fails. The episode and the Chromecast
         * flag are not checked, so a builder without setEpisode yields a no-episode request.
         */
        public StreamingParentProductRequest createStreamingParentProductRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if (mQuality == null) {
                throw new ApiRequestException("Quality cannot be null");
            }

            if (mMovieId <= -1) {
                throw new ApiRequestException("MovieId must be greater than or equal to 0");
            }

            return new StreamingParentProductRequest(mApiKey, mSession, mDeviceModel, mQuality, mMovieId, mEpisode, mIsChromeCast);


        }
    }
}
