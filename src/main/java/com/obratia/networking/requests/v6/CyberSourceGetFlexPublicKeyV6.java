/*
 * Requests a capture context for a card payment by POSTing the transaction id and a fixed flex
 * type to a v6 endpoint. The constructor builds the JSON body once into the inherited postBody
 * field and adds the session header. Response keeps the "captureContext" string from the reply for
 * getCaptureContext.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CyberSourceGetFlexPublicKeyV6 extends ApiRequest {
    String mTransactionId;

    public CyberSourceGetFlexPublicKeyV6(String apiKey, String language, String session, String transactionId) {
        super(apiKey, language);

        mRequestMethod = "POST";
        mHeaders.add(new Pair<String, String>("Session", session));
        mTransactionId = transactionId;

        // Built in the constructor, so the body is fixed at creation. A null transaction id leaves
        // the key out, since JSONObject.put drops null values.
        postBody = new JSONObject();
        try {
            postBody.put("transactionId", mTransactionId);
            postBody.put("flexType", 2);
        } catch (Exception e) {

        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CYBERSOURCE_PUBLIC_KEY_V6.ordinal();
    }


    @Override
    public ApiResponse getResponse() {
        return new Response();
    }


    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        return BASE_V6_URL +
                String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_purchase_cybersource_context));
    }






    public static class Response extends ApiResponse {
        private String mCaptureContext;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // optString returns an empty string when the key is missing, so after a parse
            // getCaptureContext gives "" rather than null; before any parse it is null.
            mCaptureContext = response.optString("captureContext");
        }

        public String getCaptureContext() {
            return mCaptureContext;
        }
    }
}
