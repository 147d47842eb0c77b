/*
 * Asks the server to verify a purchase with a POST request, with the transaction id in the URL.
 * The constructor builds a JSON body with package name, purchase token, parent product id, product
 * SKU, transaction type and video type. The public constructor takes every value directly and
 * checks none of them. Response turns the response code into a success flag.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVerifyV7 extends ApiRequest{
    private String mTransactionId;
    public PurchaseVerifyV7(String apiKey, String appLang, String session, String packageName, String purchaseToken, String transactionId, int parentProductId, String productSku, int transactionTypeId, int videoType) {
        super(apiKey, appLang);
        this.mRequestMethod = "POST";
        mTransactionId = transactionId;
        mHeaders.add(new Pair<>("Session", session));
        // The body is built once, in the constructor. A failing put prints its trace and leaves
        // only the keys added before it.
        postBody = new JSONObject();
        try {
            postBody.put("packageName", packageName);
            postBody.put("purchaseToken", purchaseToken);
            postBody.put("parentProductId", parentProductId);
            postBody.put("productSku", productSku);
            postBody.put("transactionTypeId", transactionTypeId);
            postBody.put("videoType", videoType);
        }catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.POST_PURCHASE_VERIFY_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new PurchaseVerifyV7.Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestedLanguageCode) {
        StringBuilder url = new StringBuilder(BASE_V6_URL);
        // The transaction id is the only format argument, and it is formatted with Locale.ENGLISH.
        url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_purchase_verify_request_string), mTransactionId));
        return url.toString();
    }

    public static class Response extends ApiResponse{
        private boolean mSuccess = false;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // Success means exactly code 10000. Any other code keeps mSuccess at its default of
            // false.
            if(getResponseCode() == 10000) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }
}
