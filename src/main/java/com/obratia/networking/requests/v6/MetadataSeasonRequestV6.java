/*
 * Builds the request for one season's metadata and parses its reply. The Builder collects the api
 * key, language, season product id and three numeric options, and createMetadataSeasonRequestV6
 * checks the required values before calling the private constructor. generateHttpRequestUrl
 * formats all four numbers into a single string resource and appends it to BASE_V6_URL.
 * Response.parseResponse then fills the episode list, season metadata, season count and series
 * title from the reply's JSON.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.MetadataV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetadataSeasonRequestV6 extends ApiRequest {
    /** Packshot width */
    private int mPackshotWidth;
    /** Svod country id */
    private int mSvodCountryId;
    /** Stream type */
    private int mStreamType;
    /** Season product id */
    private int mSeasonProductId;

    /** Builder for creating a season metadata V6 request.
     *
     * The packshotWidth, svodCountryId and streamType are added to the request
     * and default to 0 when not provided.
     *
     * <br/><br/> Example:
     *
     * <pre> {@code
     *
     * try {
     *     MetadataSeasonRequestV6 request = new MetadataSeasonRequestV6.Builder()
     *          .setApiKey("YOUR_API_KEY")
     *          .setLanguage("nl")
     *          .setSeasonProductId(1213331)
     *          .setPackshotWidth(495)
     *          .setSvodCountryId(47)
     *          .setStreamType(1)
     *          .createMetadataSeasonRequestV6();
     * } catch (ApiRequestException e) {
     *     e.printStackTrace();
     * }
     *
     * } </pre>
     *
     * */
    public static class Builder
    {
        private String mApiKey;
        private String mLanguage;
        /**
         * These three start at 0 and are always written into the URL, so an option that is never
         * set is sent as 0 rather than left out.
         */
        private int mPackshotWidth = 0;
        private int mSvodCountryId = 0;
        private int mStreamType = 0;
        /**
         * Left at the int default of 0 when never set, which the check in
         * createMetadataSeasonRequestV6 rejects.
         */
        private int mSeasonProductId;

        public Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language) {
            this.mLanguage = language;
            return this;
        }

        public Builder setSeasonProductId(int seasonProductId) {
            mSeasonProductId = seasonProductId;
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

        /**
         * The checks run in order and the first one that fails supplies the exception message.
         */
        public MetadataSeasonRequestV6 createMetadataSeasonRequestV6() throws ApiRequestException {
            if(mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
            if(mLanguage == null) throw new ApiRequestException("AppLang cannot be null");
            // Rejects an unset id (0) as well as any negative one: 1213331 passes, while 0 or -5
            // throws.
            if(mSeasonProductId <= 0) throw new ApiRequestException("ParentProductId must be greater than 0");

            return new MetadataSeasonRequestV6(mApiKey, mLanguage, mSeasonProductId, mPackshotWidth, mSvodCountryId,
                    mStreamType);
        }
    }


    private MetadataSeasonRequestV6(String apiKey, String appLanguage, int seasonProductId,
                              int packshotWidth, int svodCountryId, int streamType)
    {
        super(apiKey, appLanguage);

        mSeasonProductId = seasonProductId;
        mPackshotWidth = packshotWidth;
        mSvodCountryId = svodCountryId;
        mStreamType = streamType;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_SEASON_METADATA_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String endpoint) {
        StringBuilder sb = new StringBuilder(BASE_V6_URL);
        // The arguments fill the resource's placeholders in the order id, width, svod country id,
        // stream type. With the builder example that is 1213331, 495, 47 and 1. Locale.ENGLISH
        // keeps the digits ASCII whatever the device locale is.
        sb.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_metadata_season_request_string),
                mSeasonProductId, mPackshotWidth, mSvodCountryId, mStreamType));

        return sb.toString();
    }

    public static class Response extends ApiResponse
    {
        private static final String SEASON_METADATA_KEY = "seasonMetadata";
        private static final String EPISODE_METADATA_KEY = "episodeMetadata";
        private static final String TOTAL_AMOUNT_OF_SEASONS_KEY = "totalAmountOfSeasons";
        private static final String SERIES_TITLE_KEY = "seriesTitle";

        /** List of all episodes */
        private ArrayList<MetadataV6> mEpisodeMetadata;
        /** Season metadata */
        private MetadataV6 mSeasonMetadata;
        /** Total amount of seasons */
        private int mTotalAmountOfSeasons;
        /** Title of the series */
        private String mSeriesTitle;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            super.parseResponse(response);

            // optJSONArray gives null when the key is missing or is not an array. In that case
            // mEpisodeMetadata stays null, while an empty array gives an empty list.
            JSONArray epsiodes = response.optJSONArray(EPISODE_METADATA_KEY);
            if (epsiodes != null) {
                mEpisodeMetadata = new ArrayList<>();
                for (int i = 0; i < epsiodes.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object, which
                    // ends the whole parse.
                    mEpisodeMetadata.add(new MetadataV6(epsiodes.getJSONObject(i)));
                }
            }

            // A missing or non-object value leaves mSeasonMetadata null.
            final JSONObject seasonMetadata = response.optJSONObject(SEASON_METADATA_KEY);
            if (seasonMetadata != null) {
                mSeasonMetadata = new MetadataV6(seasonMetadata);
            }

            // optInt returns 0 when the key is missing or cannot be read as a number.
            mTotalAmountOfSeasons = response.optInt(TOTAL_AMOUNT_OF_SEASONS_KEY);

            mSeriesTitle = Utility.parseJSONString(response, SERIES_TITLE_KEY);
        }

        /**
         * Returns null when the reply had no episode array.
         */
        public ArrayList<MetadataV6> getEpisodeMetadata() {
            return mEpisodeMetadata;
        }

        public MetadataV6 getSeasonMetadata() {
            return mSeasonMetadata;
        }

        public int getTotalAmountOfSeasons() {
            return mTotalAmountOfSeasons;
        }

        public String getSeriesTitle() {
            return mSeriesTitle;
        }
    }
}
