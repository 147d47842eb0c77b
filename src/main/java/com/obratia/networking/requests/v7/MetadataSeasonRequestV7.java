/*
 * Requests metadata for a season and reads the episodes in it. The Builder requires an API key, a
 * language and a positive season product id, then creates the request. generateHttpRequestUrl
 * feeds the four values positionally into one string template. The Response reads an episode list,
 * a season object, a season count and a series title, each of which may be absent from the reply.
 */
package com.obratia.networking.requests.v7;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v7.MetadataV7;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetadataSeasonRequestV7 extends ApiRequest {

    private int mSeasonProductId;
    private int mPackshotWidth;
    private int mSvodCountryId;
    private int mStreamType;

    private MetadataSeasonRequestV7(String apiKey, String appLang,
                                   int seasonProductId, int packshotWidth,
                                   int svodCountryId, int streamType) {
        super(apiKey, appLang);

        mSeasonProductId = seasonProductId;
        mPackshotWidth = packshotWidth;
        mSvodCountryId = svodCountryId;
        mStreamType = streamType;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_SEASON_METADATA_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new MetadataSeasonRequestV7.Response();
    }

    @Override
    public String generateHttpRequestUrl(String nullByDefault) {
        // The four values fill the template's placeholders by position, so their order here must
        // match the resource string. Unset builder values arrive as 0.
        return BASE_V6_URL +
                String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_metadata_season_request_string),
                        mSeasonProductId, mPackshotWidth, mSvodCountryId, mStreamType);
    }

    public static class Response extends ApiResponse {

        private static final String EPISODE_METADATA_KEY = "episodeMetadata";
        private static final String SEASON_METADATA_KEY = "seasonMetadata";
        private static final String TOTAL_AMOUNT_OF_SEASONS_KEY = "totalAmountOfSeasons";
        private static final String SERIES_TITLE_KEY = "seriesTitle";

        private ArrayList<MetadataV7> mEpisodeMetadata;
        private MetadataV7 mSeasonMetadata;
        private int mTotalAmountOfSeasons;
        private String mSeriesTitle;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // The base class parses its part of the reply before the season-specific fields are
            // read.
            super.parseResponse(response);

            // optJSONArray returns null when the key is missing or not an array. The list then
            // stays null rather than empty, while an empty JSON array gives an empty list.
            JSONArray episodeMetadataArray = response.optJSONArray(EPISODE_METADATA_KEY);
            if(episodeMetadataArray != null) {
                mEpisodeMetadata = new ArrayList<>();
                for (int i = 0; i < episodeMetadataArray.length(); i++) {
                    // getJSONObject throws if an element is not an object, which aborts the whole
                    // parse and leaves the remaining fields unset.
                    mEpisodeMetadata.add(new MetadataV7(episodeMetadataArray.getJSONObject(i)));
                }
            }

            JSONObject seasonMetadataObject = response.optJSONObject(SEASON_METADATA_KEY);
            if(seasonMetadataObject != null){
                mSeasonMetadata = new MetadataV7(seasonMetadataObject);
            }

            // optInt yields 0 when the count is missing or not numeric.
            mTotalAmountOfSeasons = response.optInt(TOTAL_AMOUNT_OF_SEASONS_KEY);
            mSeriesTitle = Utility.parseJSONString(response, SERIES_TITLE_KEY);

        }

        public ArrayList<MetadataV7> getEpisodeMetadata() {
            return mEpisodeMetadata;
        }

        public MetadataV7 getSeasonMetadata() {
            return mSeasonMetadata;
        }

        public int getTotalAmountOfSeasons() {
            return mTotalAmountOfSeasons;
        }

        public String getSeriesTitle() {
            return mSeriesTitle;
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mLanguage;
        /**
         * Every int defaults to 0. Only the season product id is validated, so width, svod country
         * and stream type are sent as 0 when not set.
         */
        private int mSeasonProductId = 0;
        private int mPackshotWidth = 0;
        private int mSvodCountryId = 0;
        private int mStreamType = 0;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;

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

        public MetadataSeasonRequestV7 createMetadataSeasonRequestV7() throws ApiRequestException {
            if(mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            // A season product id of 0 or less is rejected, including the unset default.
            if(mSeasonProductId <= 0){
                throw new ApiRequestException("ParentProductId must be greater than 0");
            }

            return new MetadataSeasonRequestV7(mApiKey, mLanguage, mSeasonProductId, mPackshotWidth,
                    mSvodCountryId, mStreamType);
        }

    }
}
