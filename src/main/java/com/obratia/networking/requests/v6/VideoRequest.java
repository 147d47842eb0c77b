/*
 * Builds the version-6 request for a product's video stream info and parses its reply. Callers
 * fill a Builder, whose createVideoRequest checks the required fields and passes them to the
 * constructor. The constructor stores them and adds Session and Token headers.
 * generateHttpRequestUrl then picks one of four string-resource URL templates, depending on
 * whether an episode and a profile were given. getResponse hands out an empty Response, whose
 * parseResponse reads the JSON reply into license server addresses, metadata and a list of stream
 * tracks.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.StreamProductTrack;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrieves the video info
 */
public class VideoRequest extends ApiRequest {
    /**
     * Episode value meaning no episode was set. It equals the Builder's UNSET_ID, so an episode
     * never given to the Builder selects the non-episode URL templates.
     */
    protected static final int NON_EPISODE = -1;

    protected int mParentProductId;
    protected int mEpisode;
    protected String mProfile;
    protected String mQuality;
    protected String mSubType;
    protected boolean mIs3D;
    protected boolean mIs4K;
    protected int mStreamType;
    protected int mSvodCountryId;
    protected int mTransactionType;
    protected boolean mRestrictionsEnabled;

    /**
     * Stores each argument as given; only the Builder's create method checks them. The session and
     * DRM token travel as request headers rather than in the URL.
     */
    public VideoRequest(String apiKey, String language, String session, int parentProductId, int episode,
                        String profile, String quality, String subType, boolean is3D, boolean is4K,
                        int streamType, int svodCountryId, int transactionType, boolean restrictionsEnabled,
                        String drmInfoToken) {
        super(apiKey, language);
        mParentProductId = parentProductId;
        mEpisode = episode;
        mProfile = profile;
        mQuality = quality;
        mSubType = subType;
        mIs3D = is3D;
        mIs4K = is4K;
        mStreamType = streamType;
        mSvodCountryId = svodCountryId;
        mTransactionType = transactionType;
        mRestrictionsEnabled = restrictionsEnabled;
        mHeaders.add(new Pair<String, String>("Session", session));
        mHeaders.add(new Pair<String, String>("Token", drmInfoToken));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String appendUrl) {
        // Starts from the inherited v6 base URL and appends exactly one filled template after it.
        StringBuilder url = new StringBuilder(BASE_V6_URL);

        // Four templates cover the two yes/no choices: episode set, and profile non-null. For
        // example, episode -1 with profile "p1" takes the second branch and formats id, profile,
        // quality, subtype, the two flags, stream type and transaction type in that order.
        // Argument order must match each resource's placeholders. Locale.ENGLISH keeps numbers
        // from being rendered with locale-specific digits.
        if (mEpisode == NON_EPISODE && mProfile == null) {
            url.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_video_request_string),
                    mParentProductId,
                    mQuality,
                    mSubType,
                    mIs3D,
                    mIs4K,
                    mStreamType,
                    mTransactionType));
        } else if (mEpisode == NON_EPISODE && mProfile != null) {
            url.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_video_request_string_profile),
                    mParentProductId,
                    mProfile,
                    mQuality,
                    mSubType,
                    mIs3D,
                    mIs4K,
                    mStreamType,
                    mTransactionType));
        } else if (mEpisode != NON_EPISODE && mProfile == null) {
            url.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_video_request_string_episode),
                    mParentProductId,
                    mEpisode,
                    mQuality,
                    mSubType,
                    mIs3D,
                    mIs4K,
                    mStreamType,
                    mTransactionType));
        } else {
            // Both an episode and a profile are present, so this template takes nine values, with
            // episode placed before profile.
            url.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.v6_video_request_string_episode_profile),
                    mParentProductId,
                    mEpisode,
                    mProfile,
                    mQuality,
                    mSubType,
                    mIs3D,
                    mIs4K,
                    mStreamType,
                    mTransactionType));
        }

        return url.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the enum constant's position as the code, so reordering
        // ServiceConstants.ApiRequestCode changes the value returned.
        return ServiceConstants.ApiRequestCode.VIDEO_V6.ordinal();
    }

    /**
     * Exposes the transaction type, which is also sent in every URL variant.
     */
    public int getTransactionType() {
        return mTransactionType;
    }

    /**
     * Builds a {@link VideoRequest}
     */
    public static class Builder {
        /**
         * Marks ids not yet given. The parent product id must be set above it, and an episode left
         * at it means no episode.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private int mParentProductId = UNSET_ID;
        private String mQuality;
        private String mSubType;
        private String mDrmInfoToken;
        private boolean mIs3D;
        private boolean mIs4K;
        /**
         * Defaults used when the matching setter is never called: stream type 2, transaction type
         * 1 and restrictions on.
         */
        private int mStreamType = 2;
        private int mEpisode = UNSET_ID;
        private String mProfile;
        private int mSvodCountryId;
        private int mTransactionType = 1;
        private boolean mRestrictionsEnabled = true;

        public Builder() {
        }

        /**
         * Set the API key
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /**
         * Set the app language
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /**
         * Set the user session
         */
        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Set the video id
         */
        public Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        /**
         * Set the quality
         */
        public Builder setQuality(String quality) {
            mQuality = quality;
            return this;
        }

        /**
         * Set the SubType
         */
        public Builder setSubType(String subType) {
            mSubType = subType;
            return this;
        }

        /**
         * Set requires Is3D
         */
        public Builder setIs3D(boolean is3D) {
            mIs3D = is3D;
            return this;
        }

        /**
         * Set requires Is4K
         */
        public Builder setIs4K(boolean is4K) {
            mIs4K = is4K;
            return this;
        }

        /**
         * Set requires streamType
         */
        public Builder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        /**
         * Set the episode id
         */
        public Builder setEpisode(int episode) {
            mEpisode = episode;
            return this;
        }

        /**
         * Set the profile
         */
        public Builder setProfile(String profile) {
            mProfile = profile;
            return this;
        }

        /**
         * Set the svodCountryId
         */
        public Builder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;
            return this;
        }

        /**
         * Set the purchase info of a video
         */
        public Builder setTransactionType(int transactionType) {
            mTransactionType = transactionType;
            return this;
        }

        /**
         * Set the drmInfoToken
         */
        public Builder setDrmInfoToken(String drmInfoToken) {
            mDrmInfoToken = drmInfoToken;
            return this;
        }

        /**
         * Set restrictions enabled or not
         *
         * @param restrictionsEnabled - set to true for restrictions
         */
        public void setRestrictionsEnabled(boolean restrictionsEnabled) {
            // Returns nothing, unlike the other setters, so it cannot sit in a setter chain and
            // must be called as its own statement.
            mRestrictionsEnabled = restrictionsEnabled;
        }


        /**
         * Builds the request
         */
        public VideoRequest createVideoRequest() throws ApiRequestException {
            // Checks run in this order and the first failure is the one reported. Episode,
            // profile, the flags, stream type, country id, transaction type and restrictions are
            // not checked.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            // Zero is accepted, while any value at or below -1 fails. That includes an id never
            // set, since the field starts at UNSET_ID.
            if (mParentProductId <= UNSET_ID) {
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            }
            if (mQuality == null) {
                throw new ApiRequestException("Quality cannot be null");
            }
            if (mSubType == null) {
                throw new ApiRequestException("SubType cannot be null");
            }
            if (mDrmInfoToken == null) {
                throw new ApiRequestException("DrmInfoToken cannot be null");
            }

            // Profile may still be null and episode may still be -1 here. generateHttpRequestUrl
            // relies on exactly these values to pick its template.
            return new VideoRequest(mApiKey, mAppLanguage, mSession, mParentProductId, mEpisode, mProfile,
                    mQuality, mSubType, mIs3D, mIs4K, mStreamType, mSvodCountryId, mTransactionType,
                    mRestrictionsEnabled, mDrmInfoToken);
        }

    }

    /**
     * The response of a {@link VideoRequest}
     */
    public static class Response extends ApiResponse implements Serializable {
        /**
         * JSON field names read by parseResponse. The quality key is read as an integer, unlike
         * the request's quality string.
         */
        private static final String LINK_EXPIRY_KEY = "linkExpiry";
        private static final String MOVIE_ID_KEY = "movieId";
        private static final String AUDIO_LANGUAGES_KEY = "audioLanguages";
        private static final String PRODUCT_TRACKS_KEY = "productTracks";
        private static final String FAIRPLAY_LICENSE_SERVER_KEY = "fairPlayLicenseServer";
        private static final String PLAYREADY_LICENSE_SERVER_KEY = "playReadyLicenseServer";
        private static final String WIDEVINE_LICENSE_SERVER_KEY = "widevineLicenseServer";
        private static final String WIDEVINE_BATCH_LICENSE_SERVER_KEY = "batchKeyWidevineUrl";
        private static final String DOWNLOADABLE_KEY = "downloadable";
        private static final String TRACKING_ID_KEY = "trackingId";
        private static final String ALPHA_KEY = "alpha";
        private static final String QUALITY = "quality";
        /**
         * Fixed serial version for this class. Serializing a response also needs every
         * StreamProductTrack in mTracks to be serializable.
         */
        private static final long serialVersionUID = -6349120756475207480L;

        /**
         * Created once with the response. parseResponse appends to it, so parsing the same object
         * twice would repeat every track.
         */
        private ArrayList<StreamProductTrack> mTracks = new ArrayList<>();
        private String mExpiryDate;
        private String mAudioLanguages;
        private String mFairplayLicenseServer;
        private String mPlayreadyLicenseServer;
        private String mWidevineLicenseServer;
        private String mWidevineBatchLicenseServer;
        private int mMovieId;
        private boolean mDownloadable;
        private String mTrackingId;
        private String mAlpha;
        private int mQuality;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            mExpiryDate = Utility.parseJSONString(response, LINK_EXPIRY_KEY);
            // optInt and optBoolean give 0 and false when a key is missing or cannot be converted,
            // so a missing movie id reads as 0.
            mMovieId = response.optInt(MOVIE_ID_KEY);
            mAudioLanguages = Utility.parseJSONString(response, AUDIO_LANGUAGES_KEY);
            mFairplayLicenseServer = Utility.parseJSONString(response, FAIRPLAY_LICENSE_SERVER_KEY);
            mPlayreadyLicenseServer = Utility.parseJSONString(response, PLAYREADY_LICENSE_SERVER_KEY);
            mWidevineLicenseServer = Utility.parseJSONString(response, WIDEVINE_LICENSE_SERVER_KEY);
            mWidevineBatchLicenseServer = Utility.parseJSONString(response,
                    WIDEVINE_BATCH_LICENSE_SERVER_KEY);
            mDownloadable = response.optBoolean(DOWNLOADABLE_KEY);
            mTrackingId = Utility.parseJSONString(response, TRACKING_ID_KEY);
            mAlpha = Utility.parseJSONString(response, ALPHA_KEY);
            mQuality = response.optInt(QUALITY);

            // productTracks is required. getJSONArray throws JSONException when it is absent or
            // not an array, and the fields above have then already been set.
            JSONArray jsonTracks = response.getJSONArray(PRODUCT_TRACKS_KEY);

            // Tracks keep the server's order. Each element must be a JSON object, or getJSONObject
            // throws.
            for (int i = 0; i < jsonTracks.length(); i++) {
                JSONObject jsonTrack = jsonTracks.getJSONObject(i);
                StreamProductTrack track = new StreamProductTrack(jsonTrack);
                mTracks.add(track);
            }
        }

        public int getMovieId() {
            return mMovieId;
        }

        /**
         * @return - the url of the first track, or an empty string if there are no tracks
         */
        public String getDashUrl() {
            // The first track is taken as the DASH stream. Callers get "" rather than an exception
            // when the array was empty.
            return (mTracks.size() > 0) ?  mTracks.get(0).getUrl() : "";
        }

        public String getExpiryDate() {
            return mExpiryDate;
        }

        public String getAudioLanguages() {
            return mAudioLanguages;
        }

        /**
         * Returns the internal list itself, so changes made by the caller show up in this
         * response.
         */
        public ArrayList<StreamProductTrack> getTracks() {
            return mTracks;
        }

        public String getFairplayLicenseServer() {
            return mFairplayLicenseServer;
        }

        public String getPlayreadyLicenseServer() {
            return mPlayreadyLicenseServer;
        }

        public String getWidevineLicenseServer() {
            return mWidevineLicenseServer;
        }

        public String getWidevineBatchLicenseServer() {
            return mWidevineBatchLicenseServer;
        }

        public boolean getDownloadable() {
            return mDownloadable;
        }

        public String getTrackingId() {
            return mTrackingId;
        }

        public String getAlpha() {
            return mAlpha;
        }

        public int getQuality() {
            return mQuality;
        }
    }
}
