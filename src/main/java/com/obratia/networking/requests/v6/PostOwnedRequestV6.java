/*
 * Sends a POST asking which of a list of products the user owns, then collects the answer as
 * OwnershipV6 objects. Each ProductRequestBody becomes one JSON object in the array that
 * getPostBody returns, with its parent product id, stream type and transaction type. The URL is
 * the v6 base plus a resource path, with the SVOD country id added as a query parameter through
 * Utility.QueryUrlBuilder. Builder checks the session and the other required values, and defaults
 * the country id to 0.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v6.OwnershipV6;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks ownership of the given products.
 */

public class PostOwnedRequestV6 extends ApiRequest
{
    private ArrayList<ProductRequestBody> mProductRequestBodies;
    private int mSvodCountryId;
    private static final String STREAM_TYPE_KEY = "streamType";

    /**
     * A negative country id is clamped to 0 by Math.max; for example, -3 becomes 0 and 7 stays 7.
     * The list is stored by reference, so changes the caller makes to it before the body is built
     * will show up in the request.
     */
    public PostOwnedRequestV6(String apiKey, String appLanguage, String oauthSession, ArrayList<ProductRequestBody> productRequestBodies, int svodCountryId)
    {
        super(apiKey, appLanguage);
        this.mSvodCountryId = Math.max(svodCountryId, 0);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", oauthSession));
        this.mProductRequestBodies = productRequestBodies;
    }

    /**
     * Each entry is written as its own JSON object in list order. If a put throws, that entry's
     * stack trace is printed, the entry is left out, and the loop goes on with the rest. An empty
     * list yields "[]".
     */
    private JSONArray getRequestBody(ArrayList<ProductRequestBody> requestBodies)
    {
        JSONArray body = new JSONArray();
        for(ProductRequestBody productRequestBody : requestBodies)
        {
            try
            {
                JSONObject json = new JSONObject();
                json.put("parentProductId", productRequestBody.getParentProductId());
                json.put(STREAM_TYPE_KEY, productRequestBody.getStreamType());
                json.put("transactionType", productRequestBody.getTransactionType());
                body.put(json);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }

        return body;
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.POST_OWNED_V6.ordinal();
    }

    @Override
    public String getPostBody()
    {
        // The body is rebuilt from the stored list on every call rather than cached.
        return getRequestBody(mProductRequestBodies).toString();
    }

    @Override
    public String generateHttpRequestUrl(String servicePath) throws ApiRequestException
    {
        StringBuilder sb = new StringBuilder(BASE_V6_URL);
        sb.append(APPLICATION_CONTEXT.getString(R.string.v6_post_owned_request));
        Utility.QueryUrlBuilder queryUrlBuilder = new Utility.QueryUrlBuilder(sb.toString());
        // The country id is always added, even when it is 0, as the query parameter named by the
        // resource string.
        queryUrlBuilder.addQuery(APPLICATION_CONTEXT.getString(R.string.parameter_svod_country_id), mSvodCountryId);
        return queryUrlBuilder.build();
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    public static class Response extends ApiResponse
    {
        private static final String PRODUCTS_KEY = "products";
        /**
         * The list is created up front, so getOwnerships returns an empty list rather than null
         * when "products" is missing.
         */
        private ArrayList<OwnershipV6> mOwnerships = new ArrayList<>();

        @Override
        protected void parseResponse(JSONObject json)
                throws JSONException
        {
            super.parseResponse(json);

            // optJSONArray returns null when "products" is missing or is not an array. That case
            // is skipped, leaving the list empty.
            JSONArray ownershipArrayJson = json.optJSONArray(PRODUCTS_KEY);

            if(ownershipArrayJson != null)
            {
                for(int i = 0 ; i < ownershipArrayJson.length() ; i++)
                {
                    // optJSONObject returns null for an element that is not an object, and that
                    // value is passed to OwnershipV6 unchanged.
                    mOwnerships.add(new OwnershipV6(ownershipArrayJson.optJSONObject(i)));
                }
            }
        }

        public ArrayList<OwnershipV6> getOwnerships()
        {
            return mOwnerships;
        }
    }

    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private ArrayList<ProductRequestBody> mProductRequestBodies;
        //optional fields
        private int mSvodCountryId = 0;

        public Builder setApiKey(String apiKey)
        {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage)
        {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setSession(String session)
        {
            mSession = session;
            return this;
        }

        public Builder setProductRequestBodies(ArrayList<ProductRequestBody> productRequestBodies)
        {
            this.mProductRequestBodies = productRequestBodies;
            return this;
        }

        public Builder setSvodCountryId(int svodCountryId)
        {
            mSvodCountryId = svodCountryId;
            return this;
        }

        public PostOwnedRequestV6 createPostOwnedRequestV6() throws ApiRequestException
        {
            if(mApiKey == null)
            {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if(mAppLanguage == null)
            {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if(mSession == null)
            {
                throw new ApiRequestException("Session cannot be null");
            }
            // Only null is rejected here, so an empty list passes and sends an empty JSON array.
            if(mProductRequestBodies == null)
            {
                throw new ApiRequestException("ProductRequestBodies cannot be null");
            }

            return new PostOwnedRequestV6(mApiKey, mAppLanguage, mSession, mProductRequestBodies, mSvodCountryId);
        }
    }

    /**
     * One product entry for the request body. Its three getters map onto the "parentProductId",
     * "streamType" and "transactionType" keys.
     */
    public static class ProductRequestBody
    {
        private int mParentProductId;
        private int mStreamType;
        private int mTransactionType;

        public ProductRequestBody(int parentProductId, int streamType, int transactionType)
        {
            mParentProductId = parentProductId;
            mStreamType = streamType;
            mTransactionType = transactionType;
        }

        public int getParentProductId()
        {
            return mParentProductId;
        }

        public int getStreamType()
        {
            return mStreamType;
        }

        public int getTransactionType()
        {
            return mTransactionType;
        }
    }

}
