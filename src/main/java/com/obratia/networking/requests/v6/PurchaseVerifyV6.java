/*
 * Describes a POST call that sends a purchase to the server for verification and reports whether
 * it passed. The constructor sets the Session header and builds a JSON body with the package name,
 * purchase token, parent product id, SKU, transaction type and video type. generateHttpRequestUrl
 * appends a fixed resource path to BASE_V6_URL, and getResponse supplies the Response that records
 * the outcome.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVerifyV6 extends ApiRequest {

    public static class Response extends ApiResponse {

        /**
         * Starts false and stays false unless parseResponse sees the expected code, so any other
         * reply reads as unsuccessful.
         */
        private boolean mSuccess = false;

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // Only the response code decides success; the JSON body of the reply is not read.
            if (getResponseCode() == 10000) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }

    public PurchaseVerifyV6(String apiKey, String appLanguage, String session, String packageName, String purchaseToken,
                            int parentProductId, String productSku, int transactionTypeCode, int videoType) {
        super(apiKey, appLanguage);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", session));
        postBody = new JSONObject();
        try {
            postBody.put("packageName", packageName);
            postBody.put("purchaseToken", purchaseToken);
            postBody.put("parentProductId", parentProductId);
            postBody.put("productSku", productSku);
            // The transactionTypeCode parameter is sent under the key transactionTypeId.
            postBody.put("transactionTypeId", transactionTypeCode);
            postBody.put("videoType", videoType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.POST_PURCHASE_VERIFY_V6.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String originalUrl) {
        // The resource string is passed to String.format with no arguments, so it is appended as
        // the complete path.
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_verify_request_string)))
                .toString();
    }

}
