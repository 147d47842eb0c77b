/*
 * Fetches metadata for one series by its parent product id, which is formatted into a resource
 * path. The Builder requires key, language and a positive id. Response builds one MetadataV7 from
 * the whole top-level reply for the series. It then builds one more MetadataV7 for each element of
 * the reply's seasonMetadata array, in array order.
 */
package com.obratia.networking.requests.v7;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v7.MetadataV7;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesMetadataRequestV7 extends ApiRequest {
    private int mSeriesParentProductId;

    private SeriesMetadataRequestV7(String apiKey, String language, int seriesParentProductId) {
        super(apiKey, language);
        mSeriesParentProductId = seriesParentProductId;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REQUEST_SERIES_METADATA_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new SeriesMetadataRequestV7.Response();
    }

    @Override
    public String generateHttpRequestUrl(String authToken) throws ApiRequestException {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        // The id fills the resource pattern's placeholder, e.g. 1234; Locale.ENGLISH keeps the
        // digits ASCII on any device locale.
        url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_metadata_series_request_string), mSeriesParentProductId));

        return url.toString();
    }

    public static class Response extends ApiResponse {
        protected static final String SEASON_METADATA_KEY = "seasonMetadata";

        private MetadataV7 mSeriesMetadata;
        private final ArrayList<MetadataV7> mSeasonMetadata;

        /**
         * The season list is created empty up front, so getSeasonMetadata never returns null.
         */
        public Response() {
            super();

            mSeasonMetadata = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException {
            // The base class parses first, before the series-specific fields are read.
            super.parseResponse(jsonResponse);
            // With a null reply, series metadata stays null and the season list stays empty.
            if(jsonResponse != null) {
                // The whole reply object, season array included, is passed in for the series-level
                // values.
                mSeriesMetadata = new MetadataV7(jsonResponse);
                JSONArray jsonSeasonMetadataArray = jsonResponse.optJSONArray(SEASON_METADATA_KEY);
                // A missing array leaves the list empty; a non-object element throws and stops the
                // loop.
                if(jsonSeasonMetadataArray != null) {
                    for(int i = 0; i < jsonSeasonMetadataArray.length(); i++) {
                        MetadataV7 seasonMetadata = new MetadataV7(jsonSeasonMetadataArray.getJSONObject(i));
                        mSeasonMetadata.add(seasonMetadata);
                    }
                }
            }
        }

        public MetadataV7 getSeriesMetadata() {
            return mSeriesMetadata;
        }

        public ArrayList<MetadataV7> getSeasonMetadata() {
            return mSeasonMetadata;
        }
    }

    /**
     * Builder to set up a series metadata request. The series parent product ID must be set,
     * otherwise an exception will be thrown.
     */
    public static class Builder {
        private String mApiKey;
        private String mLanguage;
        private int mSeriesParentProductId;

        public SeriesMetadataRequestV7.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public SeriesMetadataRequestV7.Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public SeriesMetadataRequestV7.Builder setSeriesParentProductId(int seriesId) {
            mSeriesParentProductId = seriesId;
            return this;
        }

        public SeriesMetadataRequestV7 createSeriesMetadataRequestV7() throws ApiRequestException {
            if(mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if(mLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            else if(mSeriesParentProductId <= 0)
                throw new ApiRequestException("ParentProductId must be greater than 0");
            return new SeriesMetadataRequestV7(mApiKey, mLanguage, mSeriesParentProductId);
        }
    }
}
