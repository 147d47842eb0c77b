/*
 * Requests every available credit bundle with its prices and parses the reply into two lists.
 * Builder requires an API key, language and session, and the private constructor adds the session
 * as a header. The URL is BASE_V6_URL followed by a fixed string resource with no parameters.
 * getResponse hands out an empty Response, whose parseResponse fills the bundle list and then the
 * price list from the JSON.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.CreditBundle;
import com.obratia.networking.data.v6.CreditBundlePrice;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a request for the available credit bundles and their prices
 */
public class GetCreditBundlesRequest extends ApiRequest {

    private GetCreditBundlesRequest(String apiKey, String appLanguage, String session) {
        super(apiKey, appLanguage);
        // The session goes in a "Session" header; it is the only per-request value.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String host) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // The resource is appended without formatting, so the URL is the same for every request.
        builder.append(APPLICATION_CONTEXT.getString(R.string.v6_get_credit_bundles_request_string));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Ordinal of the enum constant; its value depends on where CREDIT_BUNDLES_V6 sits in
        // ApiRequestCode.
        return ServiceConstants.ApiRequestCode.CREDIT_BUNDLES_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        // A fresh, empty Response per call, filled later by parseResponse.
        return new Response();
    }

    /**
     * Represents a response from the Credit Bundles endpoint
     */
    public static class Response extends ApiResponse {

        private static final String CREDIT_BUNDLES_KEY = "creditBundles";
        private static final String CREDIT_BUNDLE_PRICES_KEY = "creditBundlePrices";

        /**
         * Both start empty and are only added to in parseResponse; the getters expose these same
         * lists.
         */
        private ArrayList<CreditBundle> mCreditBundles = new ArrayList<>();
        private ArrayList<CreditBundlePrice> mCreditBundlePrices = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {

            // getJSONArray throws JSONException when "creditBundles" is missing, which ends
            // parsing before the prices are read.
            JSONArray creditBundlesArray = jsonObject.getJSONArray(CREDIT_BUNDLES_KEY);
            if(creditBundlesArray != null) {
                for(int i=0; i<creditBundlesArray.length(); i++) {
                    // getJSONObject throws for an element that is not an object; bundles already
                    // parsed remain in the list.
                    JSONObject currentJsonObject = creditBundlesArray.getJSONObject(i);
                    CreditBundle currentCreditBundle = new CreditBundle(currentJsonObject);
                    mCreditBundles.add(currentCreditBundle);
                }
            }

            // Prices are read in a second, independent pass and kept in server order, and no price
            // is linked to a bundle here. Example: 2 bundles and 3 prices give lists of sizes 2
            // and 3.
            JSONArray creditBundlePricesArray = jsonObject.getJSONArray(CREDIT_BUNDLE_PRICES_KEY);
            if(creditBundlePricesArray != null) {
                for(int j=0; j<creditBundlePricesArray.length(); j++) {
                    JSONObject currentJSONObject = creditBundlePricesArray.getJSONObject(j);
                    CreditBundlePrice currentBundlePrice = new CreditBundlePrice(currentJSONObject);
                    mCreditBundlePrices.add(currentBundlePrice);
                }
            }
        }

        public ArrayList<CreditBundle> getCreditBundles() {
            return mCreditBundles;
        }

        public ArrayList<CreditBundlePrice> getCreditBundlePrices() {
            return mCreditBundlePrices;
        }
    }

    /**
     * Used to construct a GetCreditBundlesRequest object
     */
    public static class Builder {
        private String mApiKey;
        private String mLanguage;
        private String mSession;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Checks run in the order key, session, language, and the first missing value is the one
         * reported.
         */
        public GetCreditBundlesRequest createGetCreditBundlesRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            return new GetCreditBundlesRequest(mApiKey, mLanguage, mSession);
        }

    }

}
