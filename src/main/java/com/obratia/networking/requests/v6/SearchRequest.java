/*
 * Builds a v6 search request and parses the items it returns. The Builder collects the search
 * term, kids flag, width, an optional list of support flags and a stream type, then creates the
 * request. generateHttpRequestUrl formats these into one of two path templates, choosing by
 * whether any support flags are set. The Response turns each element of "results" into a
 * BaseItemV6, keeping the server's order.
 */
package com.obratia.networking.requests.v6;

import android.net.Uri;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.BaseItemV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRequest extends ApiRequest {

    /**
     * Kept unencoded here; it is percent-encoded only when the URL is built.
     */
    private String mSearch;
    private boolean mKids;
    private int mWidth;
    /**
     * Either null or a comma-joined list built by Builder.setSupportFlags.
     */
    private String mSupportFlags;
    private int mStreamType;

    /**
     * The format parameter is stored as mStreamType.
     */
    private SearchRequest(String apiKey, String appLanguage, String search, boolean kids,
                          int width, String supportFlags, int format) {
        super(apiKey, appLanguage);

        mSearch = search;
        mKids = kids;
        mWidth = width;
        mSupportFlags = supportFlags;
        mStreamType = format;
    }

    /**
     * Returns the raw term as set on the Builder, not the encoded form used in the URL.
     */
    public String getSearch() {
        return mSearch;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String url) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);

        // A non-empty flag list selects the template with five arguments: term, kids, width, flags
        // and stream type. Otherwise the template takes four, with no flags. For example, flags
        // ["a","b"] put "a,b" in fourth place.
        if (mSupportFlags != null && !mSupportFlags.isEmpty()) {
            // The search term is percent-encoded before it is inserted into the path.
            builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_search_request_string_support_flags),
                    Uri.encode(mSearch), mKids, mWidth, mSupportFlags, mStreamType));
        } else {
            // Locale.ENGLISH keeps the numbers and booleans in ASCII digits and words whatever the
            // device locale, so the URL does not change with the user's language.
            builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_search_request_string),
                    Uri.encode(mSearch), mKids, mWidth, mStreamType));
        }

        return builder.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.SEARCH_V6.ordinal();
    }

    public static class Response extends ApiResponse {

        private static final String RESULTS_KEY = "results";

        private ArrayList<BaseItemV6> mResults = new ArrayList<>();

        public Response() {
            super();
        }

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // getJSONArray throws JSONException when "results" is missing, so such a reply fails
            // to parse rather than giving an empty list.
            JSONArray resultsArray = jsonObject.getJSONArray(RESULTS_KEY);
            if (resultsArray != null) {
                for (int i = 0; i < resultsArray.length(); i++) {
                    // Each element must be a JSON object; BaseItemV6 builds itself from it.
                    BaseItemV6 item = new BaseItemV6(resultsArray.getJSONObject(i));
                    mResults.add(item);
                }
            }
        }

        public ArrayList<BaseItemV6> getResults() {
            return mResults;
        }
    }

    public static class Builder {

        private String mApiKey;
        private String mLanguage;
        private String mSearch;
        private boolean mKids;
        private int mWidth;
        private String mSupportFlags;
        /**
         * 0 is used when setStreamType is never called.
         */
        private int mStreamType = 0;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        public Builder setLanguage(String appLanguage) {
            mLanguage = appLanguage;

            return this;
        }

        public Builder setSearch(String search) {
            mSearch = search;

            return this;
        }

        public Builder setKids(boolean kids) {
            mKids = kids;

            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;

            return this;
        }

        // Joins the flags into a comma-separated list
        public Builder setSupportFlags(ArrayList<String> array){
            // A null or empty list leaves mSupportFlags as it was, so an earlier value survives.
            // For example, ["a","b","c"] becomes "a,b,c".
            if (array != null && !array.isEmpty()) {
                StringBuilder csvBuilder = new StringBuilder();
                for(int i = 0 ; i < array.size(); i++){
                    csvBuilder.append(array.get(i));
                    // The comma is added only between elements, so the result has no trailing
                    // separator.
                    if(i < array.size() - 1){
                        csvBuilder.append(",");
                    }
                }
                mSupportFlags = csvBuilder.toString();
            }
            return this;
        }

        public Builder setStreamType(int format){
            mStreamType = format;
            return this;
        }

        /**
         * Only the key, language and search term are required. An unset width is 0, kids is false,
         * and with no flags the URL uses the plain template.
         */
        public SearchRequest createSearchRequest() throws ApiRequestException {

            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            } else if (mSearch == null) {
                throw new ApiRequestException("Search cannot be null");
            }

            return new SearchRequest(mApiKey, mLanguage, mSearch, mKids, mWidth, mSupportFlags, mStreamType);
        }
    }
}
