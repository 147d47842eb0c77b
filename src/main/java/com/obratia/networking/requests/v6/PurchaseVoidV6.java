/*
 * Describes a PATCH call that voids a purchase identified by its purchase token and package name.
 * Both values go into the URL rather than a body: generateHttpRequestUrl fills them into the
 * placeholders of a resource string. Response reports success from the response code alone.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVoidV6 extends ApiRequest {

    public static class Response extends ApiResponse {
        private boolean mSuccess = false;

        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // Success requires this exact code; any other code leaves mSuccess false.
            if (getResponseCode() == 10000) {
                mSuccess = true;
            }
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }

    private String mPurchaseToken;
    private String mPackageName;

    public PurchaseVoidV6(String apiKey, String appLanguage, String session,
                          String purchaseToken, String packageName) {
        super(apiKey, appLanguage);
        mRequestMethod = "PATCH";
        mHeaders.add(new Pair<>("Session", session));
        // Both values are kept only to build the URL later; they are not sent in a body.
        mPurchaseToken = purchaseToken;
        mPackageName = packageName;

    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.PATCH_PURCHASE_VOID_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String originalUrl) {
        // The token is the first format argument and the package name the second, so the resource
        // string's placeholders must take them in that order.
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v6_purchase_void_request_string), mPurchaseToken, mPackageName))
                .toString();
    }
}
