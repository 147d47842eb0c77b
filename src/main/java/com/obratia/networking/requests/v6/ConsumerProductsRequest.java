/*
 * Fetches the session's consumer product list from a fixed v6 endpoint and turns the JSON
 * "products" array into BaseItemV6 objects. Callers build the request through Builder, which
 * refuses to create it unless API key, session and language are all set. The private constructor
 * adds the session as a "Session" header on top of what ApiRequest sets up. getResponse hands out
 * a fresh Response, whose parseResponse fills the product list that getProducts then returns.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.BaseItemV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsumerProductsRequest extends ApiRequest {

    private ConsumerProductsRequest(String apiKey, String language, String session) {
        super(apiKey, language);
        mHeaders.add(new Pair<String, String>("Session", session));
    }

    @Override
    public ApiResponse getResponse() {
        return new ConsumerProductsRequest.Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        // The baseUrl argument is not used: the URL is always the v6 base plus a string resource,
        // with no parameters appended.
        return BASE_V6_URL + APPLICATION_CONTEXT.getString(R.string.v6_consumer_products_request_string);
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CONSUMER_PRODUCTS_V6.ordinal();
    }


    public static class Response extends ApiResponse {

        private static final String PRODUCTS_ARRAY_KEY = "products";
        private static final String DEFINITION_KEY = "definition";


        private ArrayList<BaseItemV6> mProducts;


        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // getJSONArray throws JSONException when the key is absent or is not an array, so a
            // body without "products" fails the whole parse rather than leaving an empty list.
            JSONArray products = response.getJSONArray(PRODUCTS_ARRAY_KEY);
            if (products != null) {
                // The list is created only here, so it is rebuilt from scratch on each parse.
                mProducts = new ArrayList<>();
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.getJSONObject(i);

                    BaseItemV6 baseItemV6 = new BaseItemV6(product);

                    mProducts.add(baseItemV6);
                }
            }
        }

        /**
         * Returns null until parseResponse has run; after parsing an empty array it returns an
         * empty list.
         */
        public ArrayList<BaseItemV6> getProducts() {
            return mProducts;
        }
    }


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
         * Checks run in the order key, session, language, so only the first missing value is
         * reported; an empty string passes because only null is tested.
         */
        public ConsumerProductsRequest createConsumerProductsRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            if (mLanguage == null) {
                throw new ApiRequestException("Language cannot be null");
            }

            return new ConsumerProductsRequest(mApiKey, mLanguage, mSession);
        }
    }

}
