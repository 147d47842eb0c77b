/*
 * Builds the request for one product's video, with each playback option sent as a URL query
 * parameter, and parses a reply that adds a map of signed cookie names to values. Callers fill
 * VideoRequestV7.Builder, and its createVideoRequest checks the required fields and passes every
 * value except the download flag to the inherited VideoRequest constructor. generateHttpRequestUrl
 * then reads those inherited fields to form the URL. getResponse hands out ResponseV7, whose
 * parseResponse runs the base parsing before it reads the cookie object.
 */
package com.obratia.networking.requests.v7;

import com.obratia.networking.R;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.VideoRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRequestV7 extends VideoRequest {

    /**
     * Only this class holds the download flag; it is the last query parameter added in
     * generateHttpRequestUrl.
     */
    private boolean mIsDownload;

    public VideoRequestV7(String apiKey, String appLanguage, String session, int parentProductId,
                          int episode, String profile, String quality, String subType, boolean is3D, boolean is4K,
                          int streamType, int svodCountryId, int transactionType, boolean restrictionsEnabled,
                          String drmInfoToken, boolean isDownload) {
        // The base class keeps these values in the m-prefixed fields that generateHttpRequestUrl
        // reads below.
        super(apiKey, appLanguage, session, parentProductId, episode, profile, quality, subType,
                is3D, is4K, streamType, svodCountryId, transactionType, restrictionsEnabled, drmInfoToken);
        mIsDownload = isDownload;
    }

    @Override
    public ApiRequest.ApiResponse getResponse() {
        // Returning ResponseV7 rather than the base response is what makes the signed cookie
        // object get parsed.
        return new VideoRequestV7.ResponseV7();
    }

    @Override
    public String generateHttpRequestUrl(String baseRequestUrl) {
        // The URL starts from BASE_V6_URL, and the parent product ID is then filled into the path
        // pattern taken from the string resource.
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        // Locale.ENGLISH keeps the formatted ID the same whatever the device locale is.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_video_request_string),
                mParentProductId));
        final Utility.QueryUrlBuilder queryBuilder = new Utility.QueryUrlBuilder(requestUrl.toString());
        // The episode is sent only when it was set: Builder.UNSET_ID is -1, the builder's default,
        // so a request built without setEpisode has no episode parameter.
        if (mEpisode != Builder.UNSET_ID) {
            queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_episode), mEpisode);
        }
        // Profile is optional in the builder, so a null profile leaves this parameter out instead
        // of handing null to the query builder.
        if (mProfile != null) {
            queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_profile), mProfile);
        }
        // These parameters are added to every request. The builder guarantees non-null quality and
        // subtype, and the primitives always carry a value, for example stream type 2 and
        // transaction type 1 unless they were changed.
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_subtype), mSubType)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_quality),mQuality)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_subtype), mSubType)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_is_3D), mIs3D)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_is_4k), mIs4K)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_transaction_type), mTransactionType)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_restrictions_enabled), mRestrictionsEnabled)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_is_download), mIsDownload);

        return queryBuilder.build();
    }

    /**
     * V7 VideoRequest response
     */
    public static class ResponseV7 extends Response{

        private static final long serialVersionUID = -4844652736569534444L;

        /**
         * Name of the reply object that holds the cookies; every key inside it is copied into
         * mCookieMap.
         */
        private final String SIGNED_COOKIE_KEY = "cloudFrontSignedCookie";
        /**
         * Only parseResponse fills this map, and getSignedCookieMap returns the same instance, so
         * callers see and can change the stored map.
         */
        private Map<String, String> mCookieMap = new HashMap<>();

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // The base fields are parsed first, so a reply without the cookie object fails only
            // after those fields are already set.
            super.parseResponse(response);

            // getJSONObject throws JSONException when the key is missing or is not an object, so
            // the cookie object is required in every reply.
            JSONObject signedCookie = response.getJSONObject(SIGNED_COOKIE_KEY);
            // Each name is copied together with its value read as a string. names() is called
            // again on every pass, and a key already in the map is overwritten.
            for(int x = 0; x < signedCookie.names().length(); x++) {
                mCookieMap.put(signedCookie.names().get(x).toString(), signedCookie.getString(signedCookie.names().get(x).toString()));
            }
        }

        public Map<String, String> getSignedCookieMap() {
            return mCookieMap;
        }
    }

    public static class Builder {
        /**
         * Marks an unset ID. createVideoRequest rejects a parent product ID of -1 or less, and an
         * episode left at -1 is left out of the URL.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private int mParentProductId = UNSET_ID;
        /**
         * These defaults apply when the matching setter is not called: stream type 2, SVOD country
         * 0, transaction type 1, restrictions on and download off.
         */
        private int mStreamType = 2;
        private int mEpisode = UNSET_ID;
        private String mProfile;
        private String mQuality;
        private String mSubType;
        private boolean mIs3D;
        private boolean mIs4K;
        private int mSvodCountryId = 0;
        private int mTransactionType = 1;
        private boolean mRestrictionsEnabled = true;
        private String mDrmInfoToken;
        private boolean mIsDownload = false;

        public VideoRequestV7.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public VideoRequestV7.Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public VideoRequestV7.Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public VideoRequestV7.Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        public VideoRequestV7.Builder setQuality(String quality) {
            mQuality = quality;
            return this;
        }

        public VideoRequestV7.Builder setSubType(String subType) {
            mSubType = subType;
            return this;
        }

        public VideoRequestV7.Builder setIs3D(boolean is3D) {
            mIs3D = is3D;
            return this;
        }

        public VideoRequestV7.Builder setIs4K(boolean is4K) {
            mIs4K = is4K;
            return this;
        }

        public VideoRequestV7.Builder setIsDownload(boolean isDownload) {
            mIsDownload = isDownload;
            return this;
        }

        public VideoRequestV7.Builder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        public VideoRequestV7.Builder setEpisode(int episode) {
            mEpisode = episode;
            return this;
        }

        public VideoRequestV7.Builder setProfile(String profile) {
            mProfile = profile;
            return this;
        }

        public VideoRequestV7.Builder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;
            return this;
        }

        public VideoRequestV7.Builder setTransactionType(int transactionType) {
            mTransactionType = transactionType;
            return this;
        }

        public void setRestrictionsEnabled(boolean restrictionsEnabled) {
            mRestrictionsEnabled = restrictionsEnabled;
        }

        public VideoRequestV7.Builder setDrmInfoToken(String drmInfoToken) {
            mDrmInfoToken = drmInfoToken;
            return this;
        }

        /**
         * The required fields are checked in a fixed order, and the first one that fails throws,
         * so each call reports only one problem. Profile, episode and the numeric and boolean
         * options are not checked.
         */
        public VideoRequestV7 createVideoRequest() throws ApiRequestException {
            if(mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            // Rejects the default -1 and every other negative ID, so 0 is the smallest accepted
            // value, as the message states.
            if(mParentProductId <= UNSET_ID) {
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            }

            if(mQuality == null) {
                throw new ApiRequestException("Quality cannot be null");
            }

            if(mSubType == null) {
                throw new ApiRequestException("SubType cannot be null");
            }

            if(mDrmInfoToken == null) {
                throw new ApiRequestException("DrmInfoToken cannot be null");
            }

            // Arguments follow the constructor's order; the download flag comes last and is kept
            // in this class.
            return new VideoRequestV7(mApiKey, mAppLanguage, mSession, mParentProductId, mEpisode,
                    mProfile, mQuality, mSubType, mIs3D, mIs4K, mStreamType, mSvodCountryId,
                    mTransactionType, mRestrictionsEnabled, mDrmInfoToken, mIsDownload);
        }
    }
}
