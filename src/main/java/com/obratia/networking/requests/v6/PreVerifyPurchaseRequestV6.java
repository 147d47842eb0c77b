/*
 * Sends a POST that pre-verifies a purchase and reads back a transaction id. The constructor
 * builds the whole JSON body at once, with the parent product id, product SKU, transaction type
 * and video quality, and stores it in the inherited postBody field. The URL is the v6 base plus a
 * resource path. There is no builder here, so the caller must supply a valid session and values
 * directly.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PreVerifyPurchaseRequestV6 extends ApiRequest
{
    private final String PRODUCT_SKU_KEY = "productSku";
    private final String TRANSACTION_TYPE_ID_KEY = "transactionTypeId";
    private final String VIDEO_TYPE_KEY = "videoType";

    public PreVerifyPurchaseRequestV6(String apiKey, String appLang, String oauthSession, int parentProductId, String productSku, int transactionType, int videoQuality)
    {
        super(apiKey, appLang);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", oauthSession));

        // The body is built once here and stored in the inherited field. If a put throws, its
        // stack trace is printed and the keys that were written before it remain.
        postBody = new JSONObject();

        try
        {
            postBody.put("parentProductId", parentProductId);
            // On Android's JSONObject, putting a null value removes the key, so a null SKU leaves
            // "productSku" out of the body. The video quality argument is sent under the
            // "videoType" key.
            postBody.put(PRODUCT_SKU_KEY, productSku);
            postBody.put(TRANSACTION_TYPE_ID_KEY, transactionType);
            postBody.put(VIDEO_TYPE_KEY, videoQuality);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.PRE_VERIFY_PURCHASE_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String s)
    {
        final StringBuilder sb = new StringBuilder(BASE_V6_URL);
        // String.format is given no arguments, so the resource template is used as it is, except
        // for format escapes such as "%%".
        sb.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_preverify_request_string)));
        return sb.toString();
    }

    public static class Response extends ApiResponse
    {
        private static final String TRANSACTION_ID_KEY = "transactionId";
        private String mTransactionId;

        @Override
        protected void parseResponse(JSONObject json) throws JSONException
        {
            // optString returns an empty string when "transactionId" is missing, so
            // getTransactionId is never null after parsing. This parser does not call the base
            // parseResponse.
            mTransactionId = json.optString(TRANSACTION_ID_KEY);
        }

        public String getTransactionId()
        {
            return mTransactionId;
        }
    }
}
