/*
 * Fetches the product tiers under one parent product with a GET whose URL carries the parent id,
 * then turns the reply into ProductV7 entries. The Builder requires api key, language, parent id
 * and session, then calls the private constructor, which sets GET and adds a Session header.
 * Response.parseResponse walks the productTierDetails array and builds one ProductV7 per element;
 * callers read them through getProducts. Each ProductV7 copies its tier's fields once in its
 * constructor and exposes them only through getters.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductRequestV7 extends ApiRequest {
    private int mParentProductId;
    private String mSession;

    private ProductRequestV7(String apiKey, String appLang, int parentProductId, String session) {
        super(apiKey, appLang);
        mParentProductId = parentProductId;
        mSession = session;
        mRequestMethod = "GET";
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_PRODUCT_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new ProductRequestV7.Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestedLanguageCode) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        // The resource string is used as a format pattern, with the parent id as its only
        // argument. For example, parent id 17 fills the pattern's placeholder with 17.
        // Locale.ENGLISH keeps number formatting the same on every device locale.
        url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_product_request_string), mParentProductId));

        return url.toString();
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        /**
         * This field is a boxed Integer so that createRequest can tell an unset parent id (null)
         * from a real value. setParentProductId autoboxes its int argument.
         */
        private Integer mParentProductId;
        private String mSession;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setParentProductId(int parentProductId) {
            mParentProductId = parentProductId;
            return this;
        }

        public Builder setSession(String session) {
            this.mSession = session;
            return this;
        }

        /**
         * The checks run in order, and the first null field decides the exception. A parent id of
         * 0 passes, because only null is rejected.
         */
        public ProductRequestV7 createRequest() throws ApiRequest.ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequest.ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequest.ApiRequestException("AppLang cannot be null");
            } else if (mParentProductId == null) {
                throw new ApiRequest.ApiRequestException("ParentProductId cannot be null");
            } else if (mSession == null) {
                throw new ApiRequest.ApiRequestException("Session cannot be null");
            }

            return new ProductRequestV7(mApiKey, mAppLanguage, mParentProductId, mSession);
        }
    }

    public static class Response extends ApiResponse {
        private final static String PRODUCT_DETAILS = "productTierDetails";
        /**
         * Stays null until parseResponse finds the array. It remains null if the key is absent or
         * holds something other than an array, while an empty array gives an empty list.
         */
        private ArrayList<ProductV7> mProducts;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // optJSONArray returns null instead of throwing when the key is missing or holds
            // another type.
            JSONArray productArrayJson = responseJson.optJSONArray(PRODUCT_DETAILS);
            if (productArrayJson != null) {
                mProducts = new ArrayList<>();

                for (int i = 0; i < productArrayJson.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object. That
                    // ends the parse, and the products read before it stay in the list.
                    ProductV7 product = new ProductV7(productArrayJson.getJSONObject(i));
                    mProducts.add(product);
                }
            }
        }

        public ArrayList<ProductV7> getProducts() {
            return mProducts;
        }
    }

    public static class ProductV7 {

        private static final String COUNTRY_CODE_KEY = "countryCode";
        private static final String SKU_KEY = "sku";
        private static final String TRANSACTION_TYPE_ID_KEY = "transactionTypeId";
        private static final String VIDEO_TYPE_KEY = "videoType";
        private static final String PROFILE_KEY = "profile";
        private static final String PRICE_KEY = "price";
        private static final String CURRENCY_KEY = "currency";

        private String mCountryCode;
        private String mSku;
        private int mTransactionTypeId;
        private int mVideoType;
        private String mProfile;
        private double mPrice;
        private String mCurrency;

        public ProductV7(JSONObject jsonObject) throws JSONException {
            mCountryCode = Utility.parseJSONString(jsonObject, COUNTRY_CODE_KEY);
            mSku = Utility.parseJSONString(jsonObject, SKU_KEY);
            // optInt gives 0 for a missing or non-numeric value, so a real 0 looks the same as an
            // absent one.
            mTransactionTypeId = jsonObject.optInt(TRANSACTION_TYPE_ID_KEY);
            mVideoType = jsonObject.optInt(VIDEO_TYPE_KEY);
            mProfile = Utility.parseJSONString(jsonObject, PROFILE_KEY);
            mCurrency = Utility.parseJSONString(jsonObject, CURRENCY_KEY);
            // optDouble gives NaN when price is missing or not a number, so getPrice can return
            // NaN.
            mPrice = jsonObject.optDouble(PRICE_KEY);
        }

        public String getCountryCode() {
            return mCountryCode;
        }

        public String getSku() {
            return mSku;
        }

        public int getVideoType() {
            return mVideoType;
        }

        public int getTransactionTypeId() {
            return mTransactionTypeId;
        }

        public String getProfile() {
            return mProfile;
        }

        public double getPrice() {
            return mPrice;
        }

        public String getCurrency() {
            return mCurrency;
        }
    }
}
