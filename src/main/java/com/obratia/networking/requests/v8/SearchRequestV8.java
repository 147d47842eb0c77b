/*
 * Builds a GET-style search request whose parameters are all placed in the URL, and parses the
 * result list from the reply. The Builder gathers the api key, language, search text, image width,
 * country id, transaction types and stream type, filtering the transaction type list before
 * turning it into one URL string. The constructor URL-encodes the search text once, and
 * generateHttpRequestUrl formats it with the other values into a string resource. Response turns
 * each element of the "results" array into a BaseItemV7.
 */
package com.obratia.networking.requests.v8;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v7.BaseItemV7;
import com.obratia.networking.requests.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRequestV8 extends ApiRequest {

    private String mSearch;
    private int mWidth;
    private int mSvodCountryId;
    private String mTransactionTypes;
    private int mStreamType;

    /**
     * Encoding here happens only once, so mSearch and getSearch hold the encoded form; for
     * example, "star wars" is stored as "star+wars". If encoding fails, the raw text is kept.
     */
    private SearchRequestV8(String apiKey, String appLanguage, String search, int width, int svodCountryId, String transactionTypes, int streamType) {
        super(apiKey, appLanguage);

        try {
            search = URLEncoder.encode(search, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        mSearch = search;
        mWidth = width;
        mSvodCountryId = svodCountryId;
        mTransactionTypes = transactionTypes;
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
    public String generateHttpRequestUrl(String postfix) {
        // Locale.ENGLISH fixes the number formatting of the width, country id and stream type,
        // whatever the device locale is. The postfix argument is not used.
        return BASE_V6_URL + String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_search_request_string), mSearch, mTransactionTypes, mWidth, mSvodCountryId, mStreamType);
    }

    @Override
    public int getRequestType() {
        // Returns the ordinal of SEARCH_V8, so reordering ApiRequestCode changes this value.
        return ServiceConstants.ApiRequestCode.SEARCH_V8.ordinal();
    }

    public static class Response extends ApiResponse {
        private static final String RESULTS_KEY = "results";
        /**
         * Starts empty and only grows, so a reply without "results" yields an empty list, not
         * null.
         */
        private ArrayList<BaseItemV7> mResults = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            JSONArray results = response.optJSONArray(RESULTS_KEY);
            if (results != null) {
                BaseItemV7 item;
                for (int i = 0; i < results.length(); i++) {
                    // getJSONObject throws a JSONException if an element is not an object;
                    // parseResponse passes that exception to its caller, and items added before it
                    // stay in the list.
                    item = new BaseItemV7(results.getJSONObject(i));
                    mResults.add(item);
                }
            }
        }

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
         * Country id and stream type default to 0 when not set; the width has no explicit default
         * and is also 0.
         */
        private int mSvodCountryId = 0;
        private String mTransactionTypes;
        private int mStreamType = 0;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public Builder setSearch(String search) {
            mSearch = search;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setSvodCountryId(int svodCountryId) {
            mSvodCountryId = svodCountryId;
            return this;
        }

        /**
         * Works on the caller's list directly, so the removal is visible to whoever passed it. For
         * example, ["1","4","4"] leaves that list as ["1","4"].
         */
        public Builder setTransactionTypes(ArrayList<String> transactionTypes) {

            // Removes the first "4" entry from the given list, then stops scanning
            for(int i=0; transactionTypes != null && i< transactionTypes.size(); i++){
                if(transactionTypes.get(i).equals(String.valueOf(4))){
                    transactionTypes.remove(i);
                    i = transactionTypes.size();
                }
            }

            // An empty or null list leaves mTransactionTypes unchanged. For example, ["4"] is
            // emptied by the loop above, so no value is set and any earlier value is kept.
            if (transactionTypes != null && !transactionTypes.isEmpty()) {
                mTransactionTypes = Utility.formatStringListForRequestUrl(transactionTypes);
            }
            return this;
        }

        public Builder setStreamType(int streamType) {
            mStreamType = streamType;
            return this;
        }

        /**
         * Only the api key, language and search text are required; every other value falls back to
         * its default.
         */
        public SearchRequestV8 createSearchRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mSearch == null) {
                throw new ApiRequestException("Search cannot be null");
            }
            return new SearchRequestV8(mApiKey, mLanguage, mSearch, mWidth, mSvodCountryId, mTransactionTypes, mStreamType);
        }
    }
}
