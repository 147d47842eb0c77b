/*
 * Confirms a card purchase by sending a PATCH, with the session as a header, to a v6 URL that
 * carries the transaction id. No body is built here, and the Response keeps nothing from the
 * reply.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CyberSourceConfirmPurchaseV6 extends ApiRequest {
    String mTransactionId;

    public CyberSourceConfirmPurchaseV6(String apiKey, String language, String session, String transactionId) {
        super(apiKey, language);

        // mRequestMethod and mHeaders come from ApiRequest; setting them here makes this a PATCH
        // with the session attached.
        mRequestMethod = "PATCH";
        mHeaders.add(new Pair<String, String>("Session", session));
        mTransactionId = transactionId;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CYBERSOURCE_CONFIRM_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }


    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        // baseUrl is not used; the transaction id is placed into the resource's format string with
        // Locale.ENGLISH, so formatting does not depend on the device locale.
        return BASE_V6_URL +
                String.format(Locale.ENGLISH,
                        APPLICATION_CONTEXT.getString(R.string.v6_purchase_cybersource_purchase_confirm),
                        mTransactionId);
    }






    public static class Response extends ApiResponse {

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
        }

    }
}
