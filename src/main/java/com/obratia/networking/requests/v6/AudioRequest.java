/*
 * Builds the v6 audio request for one parent product and parses its reply. Builder collects the
 * parameters and checks them in createAudioRequest, and the constructor stores them as they are.
 * generateHttpRequestUrl joins the v6 base URL, a path formatted with the parent product ID, and
 * nine query parameters whose names come from Android string resources. getResponse returns a
 * Response, which reads audio languages, subtitle languages, profiles and quality from the reply
 * JSON. getRequestType tags the request with the AUDIO_V6 ordinal.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioRequest extends ApiRequest {

    private int mParentProductId;
    private int mQuality;
    private int mStreamType;
    private int mTransactionType;
    private int mSvodCountryId;

    private String mProfile;
    private String mSubType;
    private String mEpisode;
    private int mCountryId;

    private boolean mIs3D;


    /**
     * The constructor is public and checks nothing, so only values that pass through
     * Builder.createAudioRequest are held to its range and null rules.
     */
    public AudioRequest(String apiKey, String appLang, int parentProdId,
                         String episode, String profile, int quality, String subtype, boolean is3D,
                         int streamType, int transactionType, int svodCountryId, int countryId) {
        super(apiKey, appLang);
        mParentProductId = parentProdId;
        mEpisode = episode;
        mProfile = profile;
        mQuality = quality;
        mSubType = subtype;
        mStreamType = streamType;
        mIs3D = is3D;
        mTransactionType = transactionType;
        mSvodCountryId = svodCountryId;
        mCountryId = countryId;
    }

    @Override
    public String generateHttpRequestUrl(String session) throws ApiRequestException {
        StringBuilder urlBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        // Locale.ENGLISH keeps the product ID in ASCII digits whatever the device locale, so
        // parent product 42 always formats as "42" in the path.
        urlBuilder.append(String.format(Locale.ENGLISH, ApiRequest.APPLICATION_CONTEXT.getString(R.string.v6_audio_request_string),
                mParentProductId));
        Utility.QueryUrlBuilder queryBuilder = new Utility.QueryUrlBuilder(urlBuilder.toString());
        // Query parameters are added in this chain order. The Builder never checks profile or
        // episode, so either may be null when it reaches addQuery.
        queryBuilder.addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_quality), mQuality)
                .addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_subtype), mSubType)
                .addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_is_3D), mIs3D)
                .addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType)
                .addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_transaction_type), mTransactionType)
                .addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_profile), mProfile)
                .addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_episode), mEpisode)
                .addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId)
                .addQuery(ApiRequest.APPLICATION_CONTEXT.getString(R.string.parameter_country_id), mCountryId);


        return queryBuilder.build();
    }

    @Override
    public int getRequestType() {
        // The code is the enum's ordinal, so reordering the ApiRequestCode constants changes the
        // number this request reports.
        return ServiceConstants.ApiRequestCode.AUDIO_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Serializable, with a fixed serialVersionUID, so a parsed reply can be stored or passed on
     * and read back.
     */
    public static class Response extends ApiResponse implements Serializable {

        private static final String AUDIO_LANGUAGES_KEY = "audioLanguages";
        private static final String SUBTITLE_LANGUAGES_KEY = "subtitleLanguages";
        private static final String PROFILES_KEY = "profiles";
        private static final String QUALITY_KEY = "quality";

        private String mAudioLanguages;
        private String mSubtitleLanguages;
        private String mProfiles;

        private int mQuality;

        private static final long serialVersionUID = 6705676092172927650L;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {

            mAudioLanguages = Utility.parseJSONString(responseJson, AUDIO_LANGUAGES_KEY);
            mSubtitleLanguages = Utility.parseJSONString(responseJson, SUBTITLE_LANGUAGES_KEY);
            mProfiles = Utility.parseJSONString(responseJson, PROFILES_KEY);
            // optInt yields 0 when "quality" is missing or not numeric.
            mQuality = responseJson.optInt(QUALITY_KEY);
        }

        public String getAudioLanguages() {
            return mAudioLanguages;
        }

        public String getSubtitleLanguages() {
            return mSubtitleLanguages;
        }

        public String getProfiles() {
            return mProfiles;
        }

        public int getQuality() {
            return mQuality;
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mSession;
        private String mAppLanguage;

        private int mParentProductId;
        private int mQuality;
        private int mStreamType;
        private int mTransactionType;
        private int mSvodCountryId;
        private int mCountryId;

        private String mProfile;
        private String mSubType;
        private String mEpisode;

        private boolean mIs3D;

        private static final int UNSET_ID = -1;

        /**
         * Parent product -1, and quality and country ID at Integer.MIN_VALUE, all fail
         * createAudioRequest, so these three must be set. Stream type 2, transaction type 1 and
         * SVOD country 0 pass as they are, and is3D starts false.
         */
        public Builder() {
            mParentProductId = UNSET_ID;
            mQuality = Integer.MIN_VALUE;
            mStreamType = 2;
            mTransactionType = 1;
            mSvodCountryId = 0;
            mCountryId = Integer.MIN_VALUE;
        }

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

        public Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        public Builder setQuality(int quality) {
            mQuality = quality;
            return this;
        }

        public Builder setEpisode(String episode) {
            mEpisode = episode;
            return this;
        }

        public Builder setSubType(String subType) {
            mSubType = subType;
            return this;
        }

        public Builder setIs3D(boolean is3D) {
            mIs3D = is3D;
            return this;
        }

        public Builder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        public Builder setProfile(String profile) {
            mProfile = profile;
            return this;
        }

        public Builder setTransactionType(int transactionType) {
            mTransactionType = transactionType;
            return this;
        }

        public Builder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;
            return this;
        }

        public Builder setCountryId(int countryId) {
            mCountryId = countryId;
            return this;
        }

        /**
         * Checks run in order and the first failure is thrown. API key, app language and subtype
         * must be non-null. Parent product, stream type, SVOD country and country ID must be at
         * least 0, and quality at least 1. Transaction type, profile and episode pass unchecked.
         */
        public AudioRequest createAudioRequest() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            // For an int, <= -1 means the same as < 0, so the default UNSET_ID of -1 fails while 0
            // passes.
            if (mParentProductId <= -1) {
                throw new ApiRequestException("ParentProductId must be greater than or equal to 0");
            }

            // Quality 0 is rejected here, so the lowest accepted quality is 1.
            if (mQuality <= 0) {
                throw new ApiRequestException("Quality cannot be less than or equal to 0");
            }

            if (mSubType == null) {
                throw new ApiRequestException("SubType cannot be null");
            }

            if (mStreamType < 0) {
                throw new ApiRequestException("StreamType cannot be less than 0");
            }

            if (mSvodCountryId < 0) {
                throw new ApiRequestException("Svod country id cannot be less than 0");
            }

            if (mCountryId < 0) {
                throw new ApiRequestException("Country id cannot be less than 0");
            }
            return new AudioRequest(mApiKey, mAppLanguage, mParentProductId,
                    mEpisode, mProfile, mQuality, mSubType, mIs3D, mStreamType,
                    mTransactionType, mSvodCountryId, mCountryId);
        }
    }

}
