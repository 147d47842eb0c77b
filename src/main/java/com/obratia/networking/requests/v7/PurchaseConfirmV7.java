/*
 * Confirms a purchase transaction with a PATCH request. The URL carries the transaction id. The
 * JSON body holds the purchase token, parent product id, transaction type and video type. Response
 * turns the reply's response code into a success flag.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseConfirmV7 extends ApiRequest{
    private String mTransactionId;

    public PurchaseConfirmV7(String apiKey, String appLang, String session, String purchaseToken, String transactionId, int parentProductId, int transactionTypeId, int videoType) {
        super(apiKey, appLang);
        this.mRequestMethod = "PATCH";
        mTransactionId = transactionId;
        mHeaders.add(new Pair<>("Session", session));
        // The inherited body is filled once, here. If a put fails, the trace is printed and the
        // body keeps only the keys added before the failure.
        postBody = new JSONObject();
        try {
            postBody.put("purchaseToken", purchaseToken);
            postBody.put("parentProductId", parentProductId);
            postBody.put("transactionTypeId", transactionTypeId);
            postBody.put("videoType", videoType);
        }catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PATCH_PURCHASE_CONFIRM_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestedLanguageCode) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_purchase_confirm_request_string), mTransactionId));
        return url.toString();
    }

    public static class Response extends ApiResponse {
        private boolean mSuccess = false;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // Only a response code of exactly 10000 sets the flag. Any other code leaves isSuccess
            // false, as does a Response whose parseResponse never ran.
            if(getResponseCode() == 10000) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }
}
