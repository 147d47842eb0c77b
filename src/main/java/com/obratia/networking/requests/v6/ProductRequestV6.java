/*
 * Fetches product tier details for one parent product, whose id is placed in the URL. The Builder
 * checks the api key, language and parent id before calling the private constructor.
 * generateHttpRequestUrl formats the id into a resource template appended to the v6 base URL.
 * getResponse hands back a Response whose parseResponse turns each productTierDetails element into
 * a ProductV6.
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.ProductV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductRequestV6 extends ApiRequest
{
    /**
     * Parent product id that is formatted into the URL path.
     */
    private int mParentProductId;

    private ProductRequestV6(String apiKey, String appLang, int parentProductId)
    {
        super(apiKey, appLang);
        mParentProductId = parentProductId;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_PRODUCT_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new ProductRequestV6.Response();
    }

    @Override
    public String generateHttpRequestUrl( String appLang ) {
        StringBuilder stringBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        // Locale.ENGLISH keeps the digits ASCII, so an id of 2342344 appears as "2342344" in the
        // path regardless of device locale.
        stringBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_product_request_string), mParentProductId));
        return stringBuilder.toString();
    }

    public static class Response extends ApiResponse
    {
        private static final String PRODUCT_DETAILS = "productTierDetails";

        private ArrayList<ProductV6> mProducts;

        public Response() {
            super();
        }

        @Override
        protected void parseResponse( JSONObject jsonObject ) throws JSONException
        {
            /*{
                "productTierDetails":
                [{
                    "transactionTypeId":1,
                    "definition":1,
                    "info":"This is some extra information about the programme",
                    "credits":1,
                    "price":39.99,
                    "priceOriginal":49.98,
                    "videoType":0,
                    "currency":"GBP",
                    "purchaseUrl":"www.example.com/product/23424234",
                    "discountText":"\u00a0",
                    "displayLongPrice":false,
                    "productId":3222234234,
                    "transactionId":0,
                    "parentProductId":2342344,
                    "purchaseOption":0,
                    "productTemplates":{"templates":[{"templateTypeId":20,"priority":2,"purchaseUrl":"www.example.com/product/23424234"}]},
                    "discountPercentage":0
                }]
            }*/
            JSONArray jsonArray = jsonObject.optJSONArray(PRODUCT_DETAILS);
            // optJSONArray returns null when productTierDetails is missing or is not an array, and
            // in that case mProducts stays null rather than becoming empty.
            if(jsonArray != null) {
                // The list is created only when the key is present; an empty array yields an empty
                // list.
                mProducts = new ArrayList<>();
                for(int i = 0; i < jsonArray.length(); i++){
                    // An element that is not an object makes getJSONObject throw, which ends
                    // parsing part-way with the earlier products already added.
                    mProducts.add(new ProductV6(jsonArray.getJSONObject(i)));
                }
            }
        }

        /**
         * Callers must handle null, which means the reply had no productTierDetails array.
         */
        public ArrayList<ProductV6> getProducts() {
            return mProducts;
        }
    }
    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        /**
         * Integer rather than int, so null can mean setParentProductId was never called; any int,
         * including 0 or a negative value, counts as set.
         */
        private Integer mParentProductId;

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
        public Builder setParentProductId( int parentProductId ) {
            mParentProductId = parentProductId;
            return this;
        }

        public ProductRequestV6 createRequest() throws ApiRequestException
        {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if(mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            } else if(mParentProductId == null){
                throw new ApiRequestException("ParentProductId cannot be null");
            }
            // The Integer is unboxed here, and the null check above guarantees it holds a value.
            return new ProductRequestV6( mApiKey, mAppLanguage, mParentProductId );
        }
    }
}
