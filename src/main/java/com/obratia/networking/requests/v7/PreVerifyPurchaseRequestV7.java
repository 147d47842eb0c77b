/*
 * Sends a POST with a session header and a JSON body holding the product id, SKU, transaction type
 * and video type, before a purchase goes ahead. The body is built once in the constructor. The
 * Response reads back a single transaction id.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PreVerifyPurchaseRequestV7 extends ApiRequest {

    private final String PRODUCT_SKU_KEY = "productSku";
    private final String TRANSACTION_TYPE_ID_KEY = "transactionTypeId";
    private final String VIDEO_TYPE_KEY = "videoType";

    public PreVerifyPurchaseRequestV7(String apiKey, String appLang, String appSession,
                                      int parentProductId, String productSku, int transactionTypeId, int videoFormat) {
        super(apiKey, appLang);

        mRequestMethod = "POST";
        mHeaders.add(new Pair("Session", appSession));

        postBody = new JSONObject();

        try {
            postBody.put("parentProductId", parentProductId);
            postBody.put(PRODUCT_SKU_KEY, productSku);
            postBody.put(TRANSACTION_TYPE_ID_KEY, transactionTypeId);
            postBody.put(VIDEO_TYPE_KEY, videoFormat);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PRE_VERIFY_PURCHASE_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String nullByDefault) {
        return BASE_V6_URL + String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_purchase_preverify_request_string));
    }

    public static class Response extends ApiResponse {

        private static final String TRANSACTION_ID_KEY = "transactionId";

        private String mTransactionId;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // optString returns an empty string, not null, when "transactionId" is missing.
            mTransactionId = response.optString(TRANSACTION_ID_KEY);
        }

        public String getTransactionId() {
            return mTransactionId;
        }

    }

}
