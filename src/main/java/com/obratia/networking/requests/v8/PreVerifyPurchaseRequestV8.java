/*
 * Sends a purchase pre-verification as a POST with the Session header and reads back the
 * transaction ID the server returns. The constructor builds the body once and stores it in the
 * inherited postBody, and the URL is a fixed endpoint on the v6 base.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PreVerifyPurchaseRequestV8 extends ApiRequest {

    private final String PRODUCT_SKU_KEY = "productSku";
    private final String TRANSACTION_TYPE_ID_KEY = "transactionTypeId";
    private final String VIDEO_TYPE_KEY = "videoType";

    /**
     * The JSON body is fixed at construction. A null product SKU is dropped from the body by
     * JSONObject.put, and a JSONException is only logged, leaving the keys put so far.
     */
    public PreVerifyPurchaseRequestV8(String apiKey, String appLang, String session, int purchaseProductType, int itemId, String productSku, int transactionTypeId, int videoType) {
        super(apiKey, appLang);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<String, String>("Session", session));
        postBody = new JSONObject();
        try {
            postBody.put("purchaseProductType", purchaseProductType);
            postBody.put("itemId", itemId);
            postBody.put(PRODUCT_SKU_KEY, productSku);
            postBody.put(TRANSACTION_TYPE_ID_KEY, transactionTypeId);
            postBody.put(VIDEO_TYPE_KEY, videoType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRequestType() {
        // Uses the enum ordinal, so reordering the ApiRequestCode constants changes this value.
        return ServiceConstants.ApiRequestCode.PRE_VERIFY_PURCHASE_V8.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new PreVerifyPurchaseRequestV8.Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestType) {
        StringBuilder endPoint = new StringBuilder(ApiRequest.BASE_V6_URL);
        endPoint.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_purchase_preverify_request_string)));
        return endPoint.toString();
    }

    public static class Response extends ApiResponse {

        private final static String TRANSACTION_ID_KEY = "transactionId";
        private String mTransactionId;

        @Override
        protected void parseResponse(JSONObject jPreVerifyPurchase) throws JSONException {
            // A missing transactionId gives an empty string, not null.
            mTransactionId = jPreVerifyPurchase.optString(TRANSACTION_ID_KEY);
        }

        public String getTransactionId() {
            return mTransactionId;
        }
    }
}
