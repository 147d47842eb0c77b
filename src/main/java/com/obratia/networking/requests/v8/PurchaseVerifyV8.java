/*
 * Sends a purchase for verification as a POST with a JSON body holding the store package name,
 * purchase token, item, SKU and type values. The transaction ID goes in the URL, and the session
 * goes in a header. Its Response reports success only from the response code, the same way
 * PurchaseConfirmV8 does.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVerifyV8 extends ApiRequest {
    private String mTransactionId;

    /**
     * Several of these parameters share a type, so swapping itemId and transactionTypeId, for
     * example, compiles without error; argument order must be checked at each call site. A null
     * package name, token or SKU is dropped from the body by JSONObject.put.
     */
    public PurchaseVerifyV8(String apiKey, String appLang, String session, int purchaseProductType, int itemId, int transactionTypeId,
                            int videoType, String packageName, String purchaseToken, String transactionId, String productSku) {
        super(apiKey, appLang);
        mRequestMethod = "POST";
        mTransactionId = transactionId;
        mHeaders.add(new Pair<String, String>("Session", session));
        postBody = new JSONObject();
        try {
            postBody.put("purchaseProductType", purchaseProductType);
            postBody.put("packageName", packageName);
            postBody.put("purchaseToken", purchaseToken);
            postBody.put("itemId", itemId);
            postBody.put("productSku", productSku);
            postBody.put("transactionTypeId", transactionTypeId);
            postBody.put("videoType", videoType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static class Response extends ApiResponse {
        private boolean mSuccess = false;

        @Override
        protected void parseResponse(JSONObject jPurchaseConfirm) throws JSONException {
            // mSuccess starts false and becomes true only for code 10000, so a response that is
            // never parsed reads as not successful.
            int responseCode = getResponseCode();

            if (responseCode == 10000) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }

    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.POST_PURCHASE_VERIFY_V8.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new PurchaseVerifyV8.Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestType) {
        StringBuilder endPoint = new StringBuilder(ApiRequest.BASE_V6_URL);
        // Places the transaction ID given to the constructor into the verify template, on the
        // shared v6 base URL.
        endPoint.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_purchase_verify_request_string), mTransactionId));
        return endPoint.toString();
    }
}
