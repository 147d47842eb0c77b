/*
 * Builds a POST request that redeems one or more parent products, optionally with a forced id, and
 * parses the resulting credit balance and per-product codes. The Builder requires an api key,
 * language, session and a non-empty id list before calling the private constructor, which adds the
 * session header. getPostBody turns the stored ids and forced id into a JSON body. getResponse
 * supplies a Response whose parseResponse fills in the credits and a list of ProductResponseCode
 * entries.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductRedemptionRequest extends ApiRequest {

    /**
     * The builder's list reference is stored directly, so later changes to that list show up when
     * the body is built.
     */
    private ArrayList<String> mProductIds;
    /**
     * -1 marks that no forced id was given, which keeps the field out of the body.
     */
    private int mForcedId = -1;

    private ProductRedemptionRequest(String apiKey, String appLang, String session, ArrayList<String> productIds, int forcedId) {
        super(apiKey, appLang);
        super.mRequestMethod = "POST";
        mProductIds = productIds;
        mForcedId = forcedId;
        super.mHeaders.add( new Pair("Session", session) );
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PRODUCT_REDEMPTION_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl( String appLang ) {
        StringBuilder stringBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        stringBuilder.append(APPLICATION_CONTEXT.getString(R.string.v6_product_redemption_request_string));
        return stringBuilder.toString();
    }

    @Override
    public ApiResponse getResponse() {
        return new ProductRedemptionRequest.Response();
    }

    @Override
	public String getPostBody() {
		JSONObject jBody = new JSONObject();
		try {
			// Each id is followed by a comma, so ids "12" and "34" give "12,34," and a single id
			// "7" gives "7,".
			String productIds = "";
			for (String id: mProductIds) {
				productIds += id + ",";
			}
			
			// The ids go out as one comma-joined string, not as a JSON array.
			jBody.put("parentProductIds", productIds);
			// -1 means no forced id was set
			if (mForcedId != -1) {
				jBody.put("forcedId", mForcedId);
			}

		} catch (JSONException e) {
			// A JSONException is only logged, so whatever was put into the body before it is still
			// returned.
			e.printStackTrace();
		}
		return jBody.toString();
	}


    public static class Response extends ApiResponse implements Serializable
    {
        private static final String CREDITS_AVAILABLE_KEY = "creditsAvailable";
        private static final String PRODUCT_RESPONSE_CODES_KEY = "productResponseCodes";
        private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
        private static final String DEFINITION_KEY = "definition";
        private static final String RESPONSE_CODE_KEY = "responseCode";
        private static final long serialVersionUID = -3324732510581648463L;

        private int mCreditsAvailable;
        /**
         * Starts empty, so it stays an empty list rather than null when the service returns no
         * codes.
         */
        private ArrayList<ProductResponseCode> mProductResponseCodes = new ArrayList<>();

        public Response () {
            super ();
        }

        @Override
        protected void parseResponse( JSONObject jsonObject ) throws JSONException
        {
            //{"creditsAvailable":2984,"productResponseCodes":[]}
            mCreditsAvailable = jsonObject.getInt( CREDITS_AVAILABLE_KEY );

            // getInt and getJSONArray throw JSONException when their key is missing, so the reply
            // must contain both creditsAvailable and productResponseCodes.
            JSONArray jsonArray = jsonObject.getJSONArray(PRODUCT_RESPONSE_CODES_KEY);
            // An empty array skips the loop and leaves the list empty.
            if(jsonArray != null && jsonArray.length() > 0){
                for(int i = 0; i < jsonArray.length(); i++){
                    // An element lacking integer parentProductId, definition or responseCode
                    // throws and stops parsing; the entries added before it stay in the list.
                    ProductResponseCode productResponseCode = new ProductResponseCode(jsonArray.getJSONObject(i));
                    mProductResponseCodes.add(productResponseCode);
                }

            }
        }

        public int getCreditsAvailable() {
            return mCreditsAvailable;
        }

        public ArrayList<ProductResponseCode> getProductResponseCodes() {
            return mProductResponseCodes;
        }

        /**
         * One entry of productResponseCodes, read once at construction and afterwards exposed only
         * through getters.
         */
        public static class ProductResponseCode implements Serializable {

            private static final long serialVersionUID = 3126929881047520036L;
            private int mParentProductId;
            private int mDefinition;
            private int mResponseCode;

            public ProductResponseCode(JSONObject jsonObject) throws JSONException {
                mParentProductId = jsonObject.getInt(PARENT_PRODUCT_ID_KEY);
                mDefinition = jsonObject.getInt(DEFINITION_KEY);
                mResponseCode = jsonObject.getInt(RESPONSE_CODE_KEY);
            }

            public int getParentProductId() {
                return mParentProductId;
            }

            public int getDefinition() {
                return mDefinition;
            }

            public int getResponseCode() {
                return mResponseCode;
            }
        }
    }


    public static class Builder
    {
        private String mApiKey;
        private String mLanguage;
        private String mSession;
        private ArrayList<String> mProductIds;
        /**
         * Defaults to -1 so that, when setForcedId is never called, the forced id is omitted from
         * the body.
         */
        private int mForcedId = -1;

        public Builder() {
        }

        public Builder setApiKey( String apiKey ) {
            mApiKey = apiKey;
            return this;
        }
        public Builder setLanguage( String language ) {
            mLanguage = language;
            return this;
        }
        public Builder setSession( String session ) {
            mSession = session;
            return this;
        }
        public Builder setProductsIds( ArrayList<String> productIds ) {
            mProductIds = productIds;
            return this;

        }
        public Builder setForcedId( int forcedId ) {
            mForcedId = forcedId;
            return this;
        }

		public ProductRedemptionRequest createProductRedemptionRequest() throws ApiRequestException {
			if (mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			} else if(mLanguage == null){
				throw new ApiRequestException("AppLang cannot be null");
			} else if(mSession == null){
				throw new ApiRequestException("Session cannot be null");
			} else if(mProductIds == null || mProductIds.size() == 0){
				throw new ApiRequestException("ProductIds must have at least one value");
	        } 
	        return new ProductRedemptionRequest( mApiKey, mLanguage, mSession, mProductIds, mForcedId );
		}
    }
}
