/*
 * Confirms a store purchase with a PATCH request. The session goes in a header, and the purchase
 * token, parent product id, transaction type and video type go in a JSON body built by the public
 * constructor. The URL is the v6 base plus a fixed resource string, and the Response records only
 * whether the reply's response code matched the success value.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseConfirmV6 extends ApiRequest
{
    /**
     * No builder sits in front of this constructor and it checks nothing, so the arguments are
     * used exactly as given.
     */
    public PurchaseConfirmV6( String apiKey, String appLang, String session, String receipt, int parentProductId, int transactionTypeId, int videoType )
    {
        super( apiKey, appLang );

        mRequestMethod = "PATCH";
        mHeaders.add( new Pair( "Session", session ) );

        // Fills the inherited postBody field at construction, so the body is fixed once the object
        // exists.
        postBody = new JSONObject();
        try
        {
            postBody.put( "purchaseToken", receipt );
            postBody.put( "parentProductId", parentProductId );
            postBody.put( "transactionTypeId", transactionTypeId );
            postBody.put( "videoType", videoType );
        }
        catch( JSONException e ) {
            // A JSONException is only logged, leaving postBody with whatever fields were put
            // before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public
    int getRequestType() {
        return ServiceConstants.ApiRequestCode.PATCH_PURCHASE_CONFIRM_V6.ordinal();
    }


    @Override
    public ApiResponse getResponse() {
        return new PurchaseConfirmV6.Response();
    }

    @Override
    public String generateHttpRequestUrl( String appLang )
    {
        return  BASE_V6_URL +
                String.format( Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_confirm_request_string) );
    }

    public static class Response extends ApiResponse
    {
        /**
         * Remains false for any response code other than the success value.
         */
        private boolean mSuccess = false;

        public Response() {
            super();
        }

        @Override
        protected void parseResponse( JSONObject response ) throws JSONException
        {
            // 10000 is the service's success code
            if( getResponseCode() == 10000 ) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }
}
