/*
 * Requests the list of product SKUs; the request carries nothing beyond the api key and app
 * language. The Builder checks those two values. generateHttpRequestUrl appends a fixed resource
 * path to the v6 base URL, and the Response reads the skus array into a list of strings.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductSkuRequestV6 extends ApiRequest
{
    private ProductSkuRequestV6( String apiKey, String appLang )
    {
        super(apiKey, appLang);
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_PRODUCT_SKUS_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new ProductSkuRequestV6.Response();
    }

    @Override
    public String generateHttpRequestUrl( String appLang ) {
        StringBuilder stringBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        // The template is formatted with no arguments, so it passes through unchanged as long as
        // it holds no format specifiers.
        stringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_product_sku_request_string)));
        return stringBuilder.toString();
    }

    public static class Response extends ApiResponse
    {
        private static final String SKUS_KEY = "skus";
        private ArrayList<String> mSkus;

        public Response() {
            super();
        }

        @Override
        protected void parseResponse( JSONObject jsonObject ) throws JSONException
        {
            // A missing or non-array skus key leaves mSkus null, while an empty array gives an
            // empty list.
            JSONArray jsonArray = jsonObject.optJSONArray(SKUS_KEY);
            if(jsonArray != null) {
                mSkus = new ArrayList<>();
                for(int i = 0; i < jsonArray.length(); i++){
                    // A non-null element that fails getString throws JSONException, stopping the
                    // loop with earlier SKUs already added.
                    mSkus.add(jsonArray.getString(i));
                }
            }
        }

        /**
         * Returns null when the reply had no skus array, so callers need a null check.
         */
        public ArrayList<String> getSkus() {
            return mSkus;
        }
    }
    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;

        public Builder() {
        }
        public Builder setApiKey( String apiKey ) {
            mApiKey = apiKey;
            return this;
        }
        public Builder setAppLanguage( String appLanguage ) {
            mAppLanguage = appLanguage;
            return this;
        }
        /**
         * Checks the api key first and the language second, and throws on the first one missing;
         * empty strings pass.
         */
        public ProductSkuRequestV6 createRequest() throws ApiRequestException
        {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if(mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            }
            return new ProductSkuRequestV6( mApiKey, mAppLanguage );
        }

    }
}
