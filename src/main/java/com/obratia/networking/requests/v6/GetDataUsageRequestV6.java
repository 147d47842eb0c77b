/*
 * Requests the user's data usage and parses the reply into a list of DataUsageV6 entries. Builder
 * requires an API key, language and session, and the private constructor adds the session as a
 * header. The URL is BASE_V6_URL plus a fixed string resource. getResponse returns an empty
 * Response, whose parseResponse turns each array element into one entry.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.DataUsageV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a request for the data usage
 */
public class GetDataUsageRequestV6 extends ApiRequest {

    private GetDataUsageRequestV6(String apiKey, String appLanguage, String session) {
        super(apiKey, appLanguage);
        // The session is carried as a "Session" header; the URL holds no per-request values.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String host) {
        // Appended without formatting, so every request uses the same URL.
        StringBuilder url = new StringBuilder(BASE_V6_URL).append(APPLICATION_CONTEXT
                .getString(R.string.v6_data_usage_request_string));
        return url.toString();
    }

    @Override
    public int getRequestType() {
        // Returns the ordinal of DATA_USAGE, which changes if ApiRequestCode is reordered.
        return ServiceConstants.ApiRequestCode.DATA_USAGE.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Represents a response from this endpoint
     */
    public static class Response extends ApiResponse {
        /**
         * Starts empty and only parseResponse adds to it; the getter returns this same list.
         */
        ArrayList<DataUsageV6> mDataUsageV6ArrayList = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // The key comes from a constant on DataUsageV6, so the parser and the model share one
            // name. getJSONArray throws JSONException when that key is absent.
            JSONArray jsonObjectDataUsage = jsonObject.getJSONArray(DataUsageV6.DATA_USAGE);

            // Entries keep server order; a non-object element makes getJSONObject throw, which
            // stops parsing after the entries already added.
            for (int i = 0; i < jsonObjectDataUsage.length(); i++) {
                JSONObject currentJSONObject = jsonObjectDataUsage.getJSONObject(i);
                DataUsageV6 currentDataUsageV6 = new DataUsageV6(currentJSONObject);
                mDataUsageV6ArrayList.add(currentDataUsageV6);
            }

        }

        public ArrayList<DataUsageV6> getDataUsageV6ArrayList() {
            return mDataUsageV6ArrayList;
        }
    }

    /**
     * Used to construct a GetDataUsageRequestV6 object
     */

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mSession;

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

        /**
         * Checks run in the order key, language, session, so only the first missing value is
         * reported.
         */
        public GetDataUsageRequestV6 createGetDataUsageRequestV6() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new GetDataUsageRequestV6(mApiKey, mAppLanguage, mSession);

        }

    }

}
