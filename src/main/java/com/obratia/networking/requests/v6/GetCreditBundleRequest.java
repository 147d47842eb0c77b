/*
 * Requests one credit bundle by ID and parses the reply into two separate lists, bundles and
 * bundle prices. Builder requires a key, language, session and an ID of zero or more. The private
 * constructor stores the ID and adds the session header. generateHttpRequestUrl formats the ID
 * into a string resource after BASE_V6_URL, and getResponse returns an empty Response. Its
 * parseResponse reads both arrays even though one ID is requested, so callers read the result as
 * lists.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.CreditBundle;
import com.obratia.networking.data.v6.CreditBundlePrice;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to request a specific credit bundle
 */
public class GetCreditBundleRequest extends ApiRequest {

    /**
     * Zero or greater once built, because the builder rejects values of -1 and below.
     */
    private int mCreditBundleId;

    private GetCreditBundleRequest(String apiKey, String appLanguage, String session, int creditBundleId) {
        super(apiKey, appLanguage);
        mCreditBundleId = creditBundleId;
        // The session is sent as a header rather than in the URL.
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public String generateHttpRequestUrl(String hostUrl) {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // Locale.ENGLISH keeps the ID in ASCII digits whatever the device locale; for example, ID
        // 3 is inserted as "3".
        builder.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_get_credit_bundle_request_string),
                mCreditBundleId));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Ordinal of the enum constant, so it shifts if ApiRequestCode is reordered.
        return ServiceConstants.ApiRequestCode.CREDIT_BUNDLE_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    /**
     * Represents a response from the Credit Bundle endpoint
     */
    public static class Response extends ApiResponse {

        private static final String CREDIT_BUNDLES_KEY = "creditBundles";
        private static final String CREDIT_BUNDLE_PRICES_KEY = "creditBundlePrices";

        /**
         * Both lists start empty and only grow in parseResponse; the getters return these same
         * lists.
         */
        private ArrayList<CreditBundle> mCreditBundles = new ArrayList<>();
        private ArrayList<CreditBundlePrice> mCreditBundlePrices = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {

            // getJSONArray throws JSONException if "creditBundles" is absent, and then the prices
            // are never read.
            JSONArray creditBundlesArray = jsonObject.getJSONArray(CREDIT_BUNDLES_KEY);
            if (creditBundlesArray != null) {
                for (int i = 0; i < creditBundlesArray.length(); i++) {
                    // Each element must be a JSON object or getJSONObject throws; reading its
                    // fields is left to CreditBundle.
                    JSONObject currentJsonObject = creditBundlesArray.getJSONObject(i);
                    CreditBundle currentCreditBundle = new CreditBundle(currentJsonObject);
                    mCreditBundles.add(currentCreditBundle);
                }
            }

            // Prices are filled in a separate pass; nothing here pairs a price with its bundle.
            JSONArray creditBundlePricesArray = jsonObject.getJSONArray(CREDIT_BUNDLE_PRICES_KEY);
            if (creditBundlePricesArray != null) {
                for (int j = 0; j < creditBundlePricesArray.length(); j++) {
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
     * Used to construct a GetCreditBundleRequest object
     */
    public static class Builder {
        /**
         * Also the starting value of mCreditBundleId, so a builder whose setCreditBundleId was
         * never called fails the range check.
         */
        private static final int UNSET_ID = -1;

        private String mApiKey;
        private String mLanguage;
        private String mSession;
        private int mCreditBundleId = UNSET_ID;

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

        public Builder setCreditBundleId(int creditBundleId) {
            mCreditBundleId = creditBundleId;
            return this;
        }

        /**
         * Checks run in the order key, session, language, ID, so only the first problem is
         * reported.
         */
        public GetCreditBundleRequest createGetCreditBundleRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }

            // Rejects -1 and below and allows 0: the default of -1 throws, and
            // setCreditBundleId(0) passes.
            if (mCreditBundleId <= UNSET_ID) {
                throw new ApiRequestException("CreditBundleId must be greater than or equal to 0");
            }


            return new GetCreditBundleRequest(mApiKey, mLanguage, mSession, mCreditBundleId);
        }
    }
}
