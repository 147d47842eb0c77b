/*
 * Confirms a purchase by sending a PATCH to a URL that embeds the transaction ID, with the product
 * type, transaction type and video type in the JSON body. Success is decided from the response
 * code, not from the reply's body.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseConfirmV8 extends ApiRequest {
    private String mTransactionId;

    public PurchaseConfirmV8(String apiKey, String appLang, String session, String extToken, String transactionId,
                             int purchaseProductType, int transactionTypeId, int videoType) {
        super(apiKey, appLang);
        mRequestMethod = "PATCH";
        // The transaction ID is kept only for building the URL; the body carries only the three
        // type values.
        mTransactionId = transactionId;
        mHeaders.add(new Pair<String, String>("Session", session));
        postBody = new JSONObject();
        try {
            postBody.put("purchaseProductType", purchaseProductType);
            postBody.put("transactionTypeId", transactionTypeId);
            postBody.put("videoType", videoType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PATCH_PURCHASE_CONFIRM_V8.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new PurchaseConfirmV8.Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestType) {
        StringBuilder endPoint = new StringBuilder(ApiRequest.BASE_V6_URL);
        // The transaction ID fills the template's placeholder; String.format writes a null ID as
        // the text null.
        endPoint.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_purchase_confirm_request_string), mTransactionId));
        return endPoint.toString();
    }

    public static class Response extends ApiResponse {
        private boolean mSuccess = false;

        @Override
        protected void parseResponse(JSONObject jPurchaseConfirm) throws JSONException {
            // Success is true only when getResponseCode returns exactly 10000; any other code
            // leaves it false. The JSON object passed in is not read.
            int responseCode = getResponseCode();

            if (responseCode == 10000) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }

    }
}
