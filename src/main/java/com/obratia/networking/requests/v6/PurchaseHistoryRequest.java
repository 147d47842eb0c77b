/*
 * Fetches a session's purchase history, with the packshot width placed in the URL, and parses
 * three lists from the reply: products, consumer purchases and credit bundles. The Builder
 * requires the api key, language and session before calling the private constructor, which adds
 * the session header. getResponse supplies a Response whose parseResponse walks the three arrays
 * in turn and wraps every element in the matching data type.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.BaseItemV6;
import com.obratia.networking.data.v6.ConsumerPurchase;
import com.obratia.networking.data.v6.CreditBundle;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRequest extends ApiRequest
{
    /**
     * Width formatted into the URL template; it is 0 when the builder's setter was never called.
     */
    private int mPackshotWidth;

    private PurchaseHistoryRequest(String apiKey, String appLanguage, String session, int packshotWidth) {
        super(apiKey, appLanguage);
        mPackshotWidth = packshotWidth;
        super.mHeaders.add( new Pair<String, String>( "Session", session ) );
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PURCHASE_HISTORY_V6.ordinal();

    }

    @Override
    public ApiResponse getResponse() {
        return new PurchaseHistoryRequest.Response();
    }

    @Override
    public String generateHttpRequestUrl( String appLang ) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append( ApiRequest.BASE_V6_URL );
        // Locale.ENGLISH keeps the width in ASCII digits, so a width of 300 is written as "300".
        stringBuilder.append( String.format( Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_history_request_string), mPackshotWidth ) );
        return stringBuilder.toString();
    }

    public static class Response extends ApiResponse
    {
        private static final String PRODUCTS_KEY = "products";
        private static final String CONSUMER_PURCHASES_KEY = "consumerPurchases";
        private static final String CREDIT_BUNDLES_KEY = "creditBundles";

        /**
         * The three lists start empty, so the getters never return null, and an empty array in the
         * reply leaves its list empty.
         */
        private ArrayList<BaseItemV6> mProducts = new ArrayList<>();
        private ArrayList<ConsumerPurchase> mConsumerPurchases = new ArrayList<>();
        private ArrayList<CreditBundle> mCreditBundles = new ArrayList<>();

        @Override
        protected void parseResponse( JSONObject jsonObject ) throws JSONException
        {
            // getJSONArray throws JSONException when the key is missing or is not an array, so
            // products, consumerPurchases and creditBundles must all be present.
            JSONArray jsonArrayProducts = jsonObject.getJSONArray ( PRODUCTS_KEY );
            if(jsonArrayProducts != null)
            {
                JSONObject jsonObjectProduct;
                BaseItemV6 baseItemV6;
                // Each element must be a JSON object, or getJSONObject throws and parsing stops
                // with the earlier items already added.
                for ( int i=0; i < jsonArrayProducts.length(); i++ )
                {
                    jsonObjectProduct = jsonArrayProducts.getJSONObject( i );
                    baseItemV6 = new BaseItemV6( jsonObjectProduct );
                    mProducts.add( baseItemV6 );
                }
            }

            // Read only after the products loop finishes, so a failure among the products leaves
            // this list and the credit bundle list empty.
            JSONArray jsonArrayConsumerPurchase = jsonObject.getJSONArray( CONSUMER_PURCHASES_KEY );
            if(jsonArrayConsumerPurchase != null)
            {
                JSONObject jsonObjectConsumerPurchase;
                ConsumerPurchase consumerPurchase;
                for ( int i=0; i < jsonArrayConsumerPurchase.length(); i++ )
                {
                    jsonObjectConsumerPurchase = jsonArrayConsumerPurchase.getJSONObject( i );
                    consumerPurchase = new ConsumerPurchase( jsonObjectConsumerPurchase );
                    mConsumerPurchases.add( consumerPurchase );
                }
            }

            // Read last; a failure in either earlier array means this list is never filled.
            JSONArray jsonArrayCreditBundles = jsonObject.getJSONArray( CREDIT_BUNDLES_KEY );
            if(jsonArrayCreditBundles != null)
            {
                JSONObject jsonObjectCreditBundles;
                CreditBundle creditBundle;
                for ( int i=0; i < jsonArrayCreditBundles.length(); i++ )
                {
                    jsonObjectCreditBundles = jsonArrayCreditBundles.getJSONObject( i );
                    creditBundle = new CreditBundle( jsonObjectCreditBundles );
                    mCreditBundles.add( creditBundle );
                }
            }
        }


        /**
         * Returns the response's own list, so changes made by callers alter the response's state.
         */
        public ArrayList<BaseItemV6> getProducts() {
            return mProducts;
        }
        public ArrayList<ConsumerPurchase> getConsumerPurchases() {
            return mConsumerPurchases;
        }
        public ArrayList<CreditBundle> getCreditBundles() {
            return mCreditBundles;
        }
    }


    public static class Builder
    {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        /**
         * No sentinel or check applies here, so an unset width is sent as 0.
         */
        private int mPackshotWidth;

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
        public Builder setSession( String session ) {
            mSession = session;
            return this;
        }
        public Builder setPackshotWidth( int packshotWidth ) {
            mPackshotWidth = packshotWidth;
            return this;
        }
        /**
         * Only the three strings are checked, in order; the packshot width is passed through
         * without any check.
         */
        public PurchaseHistoryRequest createPurchaseHistoryRequest() throws ApiRequestException
        {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            } else if(mAppLanguage == null){
                throw new ApiRequestException("AppLang cannot be null");
            } else if(mSession == null){
                throw new ApiRequestException("Session cannot be null");
            }
            return new PurchaseHistoryRequest( mApiKey, mAppLanguage, mSession, mPackshotWidth );
        }
    }
}
