/*
 * Builds the request for one product's metadata and turns the reply into a MetadataV7. Builder
 * validates the values and creates the request. generateHttpRequestUrl formats the product path,
 * adds an episode segment when one is given, then adds four query parameters. getResponse hands
 * the requested product id to a Metadata object, and parseResponse stamps that id onto the parsed
 * result.
 */
package com.obratia.networking.requests.v7;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v7.MetadataV7;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MetadataRequestV7 extends ApiRequest {

    private int mParentProductId;
    private String mEpisode;
    private int mPackshotWidth;
    private int mSvodCountryId;
    private int mStreamType;
    private int mOverrideCountryId;

    private MetadataRequestV7(String apiKey, String appLang,
                              int parentProductId, String episode,
                              int packshotWidth, int svodCountryId,
                              int streamType, int overrideCountryId) {
        super(apiKey, appLang);

        mParentProductId = parentProductId;
        mEpisode = episode;
        mPackshotWidth = packshotWidth;
        mSvodCountryId = svodCountryId;
        mStreamType = streamType;
        mOverrideCountryId = overrideCountryId;

        // Every request of this type turns on the base class's cache flag; no setter can turn it
        // off.
        setUseCache(true);
    }

    @Override
    public ApiResponse getResponse() {
        // The response is created with the requested id because parseResponse overwrites the
        // parsed object's id with it.
        return new Metadata(mParentProductId);
    }

    @Override
    public String generateHttpRequestUrl(String nullByDefault) {
        StringBuilder requestUrl =
                new StringBuilder(BASE_V6_URL)
                        .append(String.format(Locale.ENGLISH,
                                APPLICATION_CONTEXT.getString(R.string.v7_metadata_request_string),
                                mParentProductId));

        // A null or empty episode leaves the URL at the product path; any other value adds the
        // episode segment before the query string.
        if(!Utility.isEmptyOrNull(mEpisode)) {
            requestUrl.append(String.format(Locale.ENGLISH,
                    APPLICATION_CONTEXT.getString(R.string.episode_request_string), mEpisode));
        }

        // Unset builder values reach here as Integer.MIN_VALUE, and the four parameters are added
        // in this order. How addQuery renders that sentinel is decided in Utility.
        Utility.QueryUrlBuilder queryBuilder = new Utility.QueryUrlBuilder(requestUrl.toString());

        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_width),
                mPackshotWidth);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id),
                mSvodCountryId);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type),
                mStreamType);
        queryBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_override_country_id),
                mOverrideCountryId);

        return queryBuilder.build();
    }

    @Override
    public int getRequestType() {
        // The request code is the enum constant's ordinal, so reordering ApiRequestCode changes
        // the number this returns.
        return ServiceConstants.ApiRequestCode.REQUEST_MOVIE_METADATA_V7.ordinal();
    }

    public static class Metadata extends ApiResponse implements Serializable {

        private static final long serialVersionUID = 7377422745396389632L;
        private MetadataV7 mParsedMetadata;
        private int mId;

        public Metadata(int id) {
            mId = id;
        }

        public MetadataV7 getMetadata() {
            return mParsedMetadata;

        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            mParsedMetadata = new MetadataV7(response);
            // The id comes from the request, so it replaces whatever id MetadataV7 read from the
            // JSON.
            mParsedMetadata.setId(mId);
        }

    }

    public static class Builder {

        private String mApiKey;
        private String mLanguage;
        /**
         * The unset value 0 fails the greater-than-zero check in createMetadataRequestV7, so
         * setParentProductId must be called with a positive id.
         */
        private int mParentProductId = UNSET_ID;
        private String mEpisode;
        /**
         * Integer.MIN_VALUE marks an unset value. For svod and override country ids it is
         * negative, so the build throws unless both setters were called with values of 0 or more.
         * Width and stream type are not checked and can stay at the sentinel.
         */
        private int mPackshotWidth = Integer.MIN_VALUE;
        private int mSvodCountryId = Integer.MIN_VALUE;
        private int mStreamType = Integer.MIN_VALUE;
        private int mOverrideCountryId = Integer.MIN_VALUE;

        private static final int UNSET_ID = 0;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;

            return this;
        }

        public Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;

            return this;
        }

        public Builder setEpisode(String episode) {
            mEpisode = episode;

            return this;
        }

        public Builder setPackshotWidth(int packshotWidth) {
            mPackshotWidth = packshotWidth;

            return this;
        }

        public Builder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;

            return this;
        }

        public Builder setStreamType(int streamType) {
            mStreamType = streamType;

            return this;
        }

        public Builder setOverrideCountryId(int countryId) {
            mOverrideCountryId = countryId;

            return this;
        }

        /**
         * The checks run in order and the first failure throws. For example, a null API key
         * reports that error even if the product id is also 0.
         */
        public MetadataRequestV7 createMetadataRequestV7() throws ApiRequestException {
            if(mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if(mParentProductId <= 0){
                throw new ApiRequestException("ParentProductId must be greater than 0");
            }

            if(mSvodCountryId < 0) {
                throw new ApiRequestException("Svod country id cannot be less than 0");
            }

            if(mOverrideCountryId < 0) {
                throw new ApiRequestException("Country id cannot be less than 0");
            }

            return new MetadataRequestV7(mApiKey, mLanguage, mParentProductId, mEpisode,
                    mPackshotWidth, mSvodCountryId, mStreamType, mOverrideCountryId);
        }
    }

}
