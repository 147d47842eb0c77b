/*
 * Voids a purchase with a PATCH request that builds no body in this class. The transaction id and
 * package name are both formatted into the URL, and the session goes in a Session header. Response
 * turns the response code into a success flag.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVoidV7 extends ApiRequest{
    private String mTransactionId;
    private String mPackageName;

    public PurchaseVoidV7(String apiKey, String appLang, String session, String transactionId, String packageName) {
        super(apiKey, appLang);
        this.mRequestMethod = "PATCH";
        mHeaders.add(new Pair<>("Session", session));
        mTransactionId = transactionId;
        mPackageName = packageName;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PATCH_PURCHASE_VOID_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new PurchaseVoidV7.Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestedLanguageCode) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        // The arguments fill the resource pattern in order: transaction id first, then package
        // name. The pattern's placeholders must follow that same order.
        url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_purchase_void_request_string), mTransactionId, mPackageName));
        return url.toString();
    }

    public static class Response extends ApiResponse{
        private boolean mSuccess = false;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // Only code 10000 counts as success; for any other code, isSuccess stays false.
            if(getResponseCode() == 10000) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }
}
