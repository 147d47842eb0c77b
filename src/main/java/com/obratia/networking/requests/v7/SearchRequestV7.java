/*
 * Builds the search call. The search text is URL-encoded into a resource path pattern. Width, SVOD
 * country id, stream type and support flags are then added as query parameters through
 * Utility.QueryUrlBuilder. The Builder requires key, language and search text, joins support flags
 * with commas, and leaves numbers at 0 when unset. Response turns each object of the reply's
 * results array into a BaseItemV7, keeping reply order.
 */
package com.obratia.networking.requests.v7;

import android.net.Uri;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v7.BaseItemV7;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRequestV7 extends ApiRequest {
    private String mSearch;
    private int mWidth;
    private int mSvodCountryId;
    private int mStreamType;
    /**
     * Comma-joined flag list from the Builder, or null when none were given.
     */
    private String mSupportFlags;

    private SearchRequestV7(String apiKey, String appLanguage, String search,
                            int width, int svodCountryId, String supportFlags, int streamType) {
        super(apiKey, appLanguage);
        mSearch = search;
        mWidth = width;
        mSvodCountryId = svodCountryId;
        mSupportFlags = supportFlags;
        mStreamType = streamType;
    }

    public String getSearch() {
        return mSearch;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String apiKey) {
        StringBuilder url = new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_search_request_string), Uri.encode(mSearch)));

        Utility.QueryUrlBuilder queryUrlBuilder = new Utility.QueryUrlBuilder(url.toString());
        // Parameters are added in this order: width, country id, stream type, flags.
        queryUrlBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_width), mWidth)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_stream_type), mStreamType)
                .addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_support_flags),mSupportFlags);

        return queryUrlBuilder.build();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SEARCH_V7.ordinal();
    }

    public static class Response extends ApiRequest.ApiResponse {
        private static final String RESULTS_KEY = "results";

        private ArrayList<BaseItemV7> mResults;

        /**
         * The list exists from construction, so getResults returns an empty list, not null, when
         * nothing was parsed.
         */
        public Response() {
            mResults = new ArrayList<>();
        }

        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException {
            // optJSONArray yields null when "results" is missing or not an array, which leaves the
            // list empty.
            JSONArray jsonResults = jsonResponse.optJSONArray(RESULTS_KEY);
            BaseItemV7 baseItem;
            if(jsonResults != null) {
                for(int i = 0; i < jsonResults.length(); i++) {
                    // getJSONObject throws if an element is not an object; items added before that
                    // point stay in the list.
                    JSONObject jsonClip = jsonResults.getJSONObject(i);
                    baseItem = new BaseItemV7(jsonClip);
                    mResults.add(baseItem);
                }
            }
        }

        /**
         * Returns the response's own list, not a copy.
         */
        public ArrayList<BaseItemV7> getResults() {
            return mResults;
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mLanguage;
        private String mSearch;
        private int mWidth;
        /**
         * Country id and stream type start at 0, and width does implicitly. All three are sent
         * even when never set.
         */
        private int mSvodCountryId = 0;
        private int mStreamType = 0;
        private String mSupportFlags;

        public SearchRequestV7.Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public SearchRequestV7.Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public SearchRequestV7.Builder setSearch(String search) {
            mSearch = search;
            return this;
        }

        public SearchRequestV7.Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public SearchRequestV7.Builder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;
            return this;
        }

        /**
         * Joins the list in order, e.g. ["hd","dolby"] gives "hd,dolby". A null or empty list
         * leaves any earlier value in place, so the field stays null if it was never set.
         */
        public SearchRequestV7.Builder setSupportFlags(ArrayList<String> supportFlags) {
            if(supportFlags != null && !supportFlags.isEmpty()) {
                StringBuilder flags = new StringBuilder();
                for(int i = 0; i < supportFlags.size(); i++) {
                    flags.append(supportFlags.get(i));
                    // A comma goes only between items, never after the last one.
                    if(i < supportFlags.size() - 1)
                        flags.append(",");
                }
                mSupportFlags = flags.toString();
            }

            return this;
        }

        public SearchRequestV7.Builder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        /**
         * Only key, language and search text are required; width, country id, stream type and
         * flags are optional.
         */
        public SearchRequestV7 createSearchRequest() throws ApiRequestException {
            if(mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            else if(mLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            else if(mSearch == null)
                throw new ApiRequestException("Search cannot be null");
            return new SearchRequestV7(mApiKey, mLanguage, mSearch, mWidth, mSvodCountryId, mSupportFlags, mStreamType);
        }
    }
}
