/*
 * Builds a request for one series by id, carrying packshot width, a packshot flag, SVOD country, a
 * coming-soon window and a stream type, and parses the reply into series id, title, packshots and
 * seasons. Callers fill a Builder, whose createSeriesRequestV6 checks the values before the
 * private constructor copies them. generateHttpRequestUrl then formats all six values onto the v6
 * base URL. getResponse hands out a fresh Response, and its parseResponse fills the values its
 * getters return.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.Packshot;
import com.obratia.networking.data.v6.SeasonV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesRequestV6 extends ApiRequest {

    /**
     * Values copied from the Builder after validation; each one is read only by
     * generateHttpRequestUrl.
     */
    private int mSeriesId;
    private int mPackshotWidth;
    private boolean mReturnPackshots;
    private int mSvodCountryId;
    private int mComingSoonDays;
    private int mStreamType;


    private SeriesRequestV6(final String apiKey, final String appLanguage, final int seriesId, final int packshotWidth,
                            boolean returnPackshots, int svodCountryId, int comingSoonDays, final int streamType) {
        super(apiKey, appLanguage);

        mSeriesId = seriesId;
        mPackshotWidth = packshotWidth;
        mReturnPackshots = returnPackshots;
        mSvodCountryId = svodCountryId;
        mComingSoonDays = comingSoonDays;
        mStreamType = streamType;
    }


    @Override
    public int getRequestType() {
        // The code is the enum constant's position, so reordering ApiRequestCode changes the
        // number this request reports.
        return ServiceConstants.ApiRequestCode.SERIES_REQUEST_V6.ordinal();
    }


    @Override
    public ApiResponse getResponse() {
        // Returns a new, unparsed Response on each call; its fields stay unset until parseResponse
        // runs on it.
        return new SeriesRequestV6.Response();
    }


    @Override
    public String generateHttpRequestUrl(final String apiKey) {
        // Locale.ENGLISH keeps numbers in ASCII digits whatever the device locale. The six values
        // are passed in the order the resource's format string consumes them, so adding a
        // parameter means changing both places.
        return new StringBuilder(BASE_V6_URL).append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_series_request_string), mSeriesId, mPackshotWidth, mReturnPackshots, mSvodCountryId, mComingSoonDays, mStreamType)).toString();
    }


    public static class Builder {
        private String mApiKey;
        private String mLanguage;
        /**
         * Starts at Integer.MIN_VALUE, which the build check rejects, so a series id must always
         * be set explicitly.
         */
        private int mSeriesId = Integer.MIN_VALUE;
        /**
         * Width, SVOD country and coming-soon days default to 0, the lowest value the build check
         * accepts. Stream type also defaults to 0 but is never checked, and the packshot flag
         * defaults to false.
         */
        private int mPackshotWidth = 0;
        private boolean mReturnPackshots;
        private int mSvodCountryId = 0;
        private int mComingSoonDays = 0;
        private int mStreamType = 0;


        public Builder setApiKey(final String apiKey) {
            mApiKey = apiKey;

            return this;
        }


        public Builder setLanguage(final String language) {
            mLanguage = language;

            return this;
        }


        public Builder setSeriesId(final int seriesId) {
            mSeriesId = seriesId;

            return this;
        }


        public Builder setPackshotWidth(final int packshotWidth) {
            mPackshotWidth = packshotWidth;

            return this;
        }


        public Builder setReturnPackshots(boolean returnPackshots) {
            mReturnPackshots = returnPackshots;

            return this;
        }


        public Builder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;

            return this;
        }


        public Builder setComingSoonDays(int comingSoonDays) {
            mComingSoonDays = comingSoonDays;

            return this;
        }


        public Builder setStreamType(int streamType) {
            mStreamType = streamType;

            return this;
        }


        /**
         * Checks run in order and the first failure throws, so a builder missing both key and
         * language reports only the key. The series id must be at least 1. Width, country and days
         * may be 0 or more: width 0 passes, while -1 throws. Stream type and the packshot flag
         * pass through unchecked.
         */
        public SeriesRequestV6 createSeriesRequestV6() throws ApiRequestException {
            if (mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if (mLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            else if (mSeriesId <= 0)
                throw new ApiRequestException("ParentProductId must be greater than 0");
            else if (mPackshotWidth < 0)
                throw new ApiRequestException("Packshot width must be greater than or equal to 0");
            else if (mSvodCountryId < 0)
                throw new ApiRequestException("SvodCountryId must be greater than or equal to 0");
            else if (mComingSoonDays < 0)
                throw new ApiRequestException("ComingSoonDays must be greater than or equal to 0");

            return new SeriesRequestV6(mApiKey, mLanguage, mSeriesId, mPackshotWidth, mReturnPackshots, mSvodCountryId, mComingSoonDays, mStreamType);
        }
    }




    public static class Response extends ApiResponse {
        /**
         * JSON field names read by parseResponse.
         */
        private static final String SERIES_ID_KEY = "seriesId";
        private static final String PACKSHOTS_KEY = "packshots";
        private static final String SEASONS_KEY = "seasons";
        private static final String TITLE_KEY = "title";

        /**
         * Series id.
         */
        private int mSeriesId;

        /**
         * Array of packshots; empty when the response has none.
         */
        private ArrayList<Packshot> mPackshots;

        /**
         * Array of seasons; empty when the response has none.
         */
        private ArrayList<SeasonV6> mSeasons;

        /**
         * Series title.
         */
        private String mTitle;



        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // Base-class parsing runs first, before this class's own fields are read.
            super.parseResponse(response);

            // optInt yields 0 when the field is absent or not numeric, so 0 here means no usable
            // id came back.
            mSeriesId = response.optInt(SERIES_ID_KEY);

            /*
                Parse packshots
             */
            JSONArray packshotArray = response.optJSONArray(PACKSHOTS_KEY);
            // A new list is created on every parse, so the getter returns an empty list rather
            // than null when the array is missing.
            mPackshots = new ArrayList<>();

            if(packshotArray != null){
                for (int i = 0; i < packshotArray.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object, which
                    // aborts the whole parse.
                    JSONObject packshotObject = packshotArray.getJSONObject(i);
                    mPackshots.add(new Packshot(packshotObject));
                }
            }



            /*
                Parse seasons
             */
            JSONArray seasonArray = response.optJSONArray(SEASONS_KEY);
            // Same pattern as the packshots: a missing array gives an empty list, and a non-object
            // element throws.
            mSeasons = new ArrayList<>();

            if(seasonArray != null){
                for (int i = 0; i < seasonArray.length(); i++) {
                    JSONObject seasonObject = seasonArray.getJSONObject(i);
                    mSeasons.add(new SeasonV6(seasonObject));
                }
            }



            /*
                Parse title
             */
            mTitle = Utility.parseJSONString(response, TITLE_KEY);
        }





        public int getSeriesId(){
            return mSeriesId;
        }

        public ArrayList<Packshot> getPackshots(){
            // Returns the list held by this response itself, so changes made by a caller are seen
            // by later getter calls; it is null before parseResponse runs.
            return mPackshots;
        }

        public ArrayList<SeasonV6> getSeasons(){
            return mSeasons;
        }

        public String getTitle(){
            return mTitle;
        }
    }
}
