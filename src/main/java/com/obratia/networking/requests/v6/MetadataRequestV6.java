package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.MetadataV6;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for the metadata of one parent product, with an optional episode path segment and
 * optional query parameters.
 */
public class MetadataRequestV6 extends ApiRequest {
    /** Packshot width */
    private int mPackshotWidth;
    /** Svod country id */
    private int mSvodCountryId;
    /** Stream type */
    private int mStreamType;
    /** Parent product id */
    private int mParentProductId;
    /** Optional episode appended to the request path */
    private String mEpisode;
    /** Override country id */
    private int mOverrideCountryId;

    /** Builder for creating a metadata V6 objects.
     *
     * In the HTTP request if an packshotWidth, svodCountryId, streamType, episode and/or
     * overrideCountryId is provided, then they are added to the request.
     *
     * <br/><br/> Example:
     *
     * <pre> {@code
     *
     * try {
     *     MetadataRequestV6 request = new MetadataRequestV6.Builder()
     *          .setApiKey("YOUR_API_KEY")
     *          .setLanguage("nl")
     *          .setParentProductId(1213331)
     *          .setEpisode("es001")
     *          .setPackshotWidth(495)
     *          .setSvodCountryId(47)
     *          .setStreamType(1)
     *          .setOverrideCountryId(47)
     *          .createMetadataRequestV6();
     * } catch (ApiRequestException e) {
     *     e.printStackTrace();
     * }
     *
     * } </pre>
     *
     * */
    public static class Builder
    {
        /**
         * Zero doubles as "not set" because the builder rejects any product id that is not
         * positive.
         */
        private static final int UNSET_ID = 0;

        private String mApiKey;
        private String mLanguage;
        /**
         * Integer.MIN_VALUE marks an optional value as not set; it passes the negativity checks
         * below only for width and stream type, which are not checked.
         */
        private int mPackshotWidth = Integer.MIN_VALUE;
        /**
         * Left at Integer.MIN_VALUE it counts as not set; a value that is set must be zero or
         * more.
         */
        private int mSvodCountryId = Integer.MIN_VALUE;
        private int mStreamType = Integer.MIN_VALUE;
        private int mParentProductId = UNSET_ID;
        private String mEpisode;
        /**
         * Same as the svod country id: it may be left unset, but a value that is set has to be
         * zero or more.
         */
        private int mOverrideCountryId = Integer.MIN_VALUE;

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language) {
            this.mLanguage = language;
            return this;
        }

        public Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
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

        public Builder setEpisode(String episode) {
            this.mEpisode = episode;
            return this;
        }

        public Builder setOverrideCountryId(int overrideCountryId) {
            this.mOverrideCountryId = overrideCountryId;
            return this;
        }

        public MetadataRequestV6 createMetadataRequestV6() throws ApiRequestException {
            if(mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
            if(mLanguage == null) throw new ApiRequestException("AppLang cannot be null");
            // Zero or negative covers both an unset id and an invalid one.
            if(mParentProductId <= 0) throw new ApiRequestException("ParentProductId must be greater than 0");
            // The Integer.MIN_VALUE default means not set, so an unset svod or override country id
            // is let through here.
            if(mSvodCountryId < 0 && mSvodCountryId != Integer.MIN_VALUE) throw new ApiRequestException("Svod country id cannot be less than 0");
            if(mOverrideCountryId < 0 && mOverrideCountryId != Integer.MIN_VALUE) throw new ApiRequestException("Country id cannot be less than 0");

            return new MetadataRequestV6(mApiKey, mLanguage, mParentProductId, mEpisode, mPackshotWidth, mSvodCountryId,
                    mStreamType, mOverrideCountryId);
        }
    }


    private MetadataRequestV6(String apiKey, String appLanguage, int parentProductId, String episode,
                              int packshotWidth, int svodCountryId, int streamType, int overrideCountryId)
    {
        super(apiKey, appLanguage);

        mParentProductId = parentProductId;
        mEpisode = episode;
        mPackshotWidth = packshotWidth;
        mSvodCountryId = svodCountryId;
        mStreamType = streamType;
        mOverrideCountryId = overrideCountryId;

        // Metadata responses are cached, unlike the season and notification requests, which do not
        // set this.
        setUseCache(true);
    }

    @Override
    public ApiResponse getResponse()
    {
        // The product id is handed to the response so it can be stamped onto the parsed metadata,
        // which is built only from the JSON.
        return new Metadata(getParentProductId());
    }

    @Override
    public String generateHttpRequestUrl(String endpoint) {
        StringBuilder sb = new StringBuilder(BASE_V6_URL);
        // Locale.ENGLISH keeps the formatted id in ASCII digits whatever the device locale is.
        sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_metadata_request_string),
                mParentProductId));
        // The episode segment is appended before the query builder takes the path, so it ends up
        // ahead of the query string.
        if (!Utility.isEmptyOrNull(mEpisode))
        {
            sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.episode_request_string), mEpisode));
        }
        Utility.QueryUrlBuilder builder = new Utility.QueryUrlBuilder(sb.toString());
        // Every optional value is passed here, including unset ones still at Integer.MIN_VALUE;
        // whether those are left out depends on QueryUrlBuilder.addQuery. Unset country ids are
        // passed as null, so they are left out.
        builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_width), mPackshotWidth);
        builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId == Integer.MIN_VALUE ? null : mSvodCountryId);
        builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType);
        builder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_override_country_id), mOverrideCountryId == Integer.MIN_VALUE ? null : mOverrideCountryId);

        return builder.build();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_MOVIE_METADATA_V6.ordinal();
    }

    public int getParentProductId()
    {
        return mParentProductId;
    }

    public static class Metadata extends ApiResponse implements Serializable
    {
        /**
         * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
         * compatible.
         */
        private static final long serialVersionUID = 7377422745396389632L;

        private MetadataV6 mParsedMetadata;
        private int mParentProductId;

        public Metadata(int parentProductId)
        {
            mParentProductId = parentProductId;
        }

        public MetadataV6 getMetadata()
        {
            return mParsedMetadata;
        }

        @Override
        protected void parseResponse(JSONObject response) throws JSONException
        {
            mParsedMetadata = new MetadataV6(response);
            // Runs after MetadataV6 is built, so the parent id from the request takes the place of
            // anything the constructor set.
            mParsedMetadata.setParentProductId(mParentProductId);
        }
    }
}
