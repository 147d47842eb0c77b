/*
 * Fetches the signed-in user's purchase history from the v8 payments endpoint. The Builder
 * requires an API key, a language and a session, and the session travels as a header. No request
 * method is set here, so the superclass's setting applies. Parsing turns each element of the
 * reply's purchases array into a PaymentsPurchaseHistoryV8 item.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v8.PaymentsPurchaseHistoryV8;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsPurchaseHistoryRequestV8 extends ApiRequest {

    /**
     * Public, so callers can bypass the builder's null checks; the session is added as the Session
     * header exactly as given.
     */
    public PaymentsPurchaseHistoryRequestV8(String apiKey, String appLang, String session) {
        super(apiKey, appLang);
        mHeaders.add(new Pair<String, String>("Session", session));
    }

    public static class Builder {

        private String mApiKey;
        private String mLanguage;
        private String mSession;

        public Builder() {
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setLanguage(String language) {
            mLanguage = language;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        /**
         * Throws on the first missing value, in the order API key, language, session; empty
         * strings are accepted.
         */
        public PaymentsPurchaseHistoryRequestV8 createPaymentsPurchaseHistoryRequestV8() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }

            return new PaymentsPurchaseHistoryRequestV8(mApiKey, mLanguage, mSession);
        }
    }


    @Override
    public ApiResponse getResponse() {
        return new PaymentsPurchaseHistory();
    }

    @Override
    public String generateHttpRequestUrl(String requestType) {
        StringBuilder endPoint = new StringBuilder(ApiRequest.BASE_V6_URL);
        // The endpoint is a fixed resource string formatted with no arguments, appended to the
        // shared v6 base URL.
        endPoint.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v8_payments_purchase_history_request_string)));
        return endPoint.toString();
    }

    @Override
    public int getRequestType() {
        // Uses the enum ordinal, so the value shifts if the ApiRequestCode constants are
        // reordered.
        return ServiceConstants.ApiRequestCode.GET_PAYMENTS_PURCHASE_HISTORY_V8.ordinal();
    }

    public static class PaymentsPurchaseHistory extends ApiResponse {
        /**
         * Stays null until a reply containing a purchases array is parsed.
         */
        private ArrayList<PaymentsPurchaseHistoryV8> mParsedPurchaseHistoryItem;

        public PaymentsPurchaseHistory() {

        }

        public ArrayList<PaymentsPurchaseHistoryV8> getPaymentsPurchaseHistory() {
            return mParsedPurchaseHistoryItem;
        }

        @Override
        protected void parseResponse(JSONObject jPurchases) throws JSONException {
            // A missing purchases key leaves the list null rather than empty, so callers must
            // check for null. Each element must be a JSON object; otherwise getJSONObject throws,
            // leaving the items added so far in the list.
            JSONArray aPurchases = jPurchases.optJSONArray(PURCHASES);
            if (aPurchases != null) {
                mParsedPurchaseHistoryItem = new ArrayList<PaymentsPurchaseHistoryV8>();
                for (int i = 0; i < aPurchases.length(); i++) {
                    JSONObject jPurchase = aPurchases.getJSONObject(i);
                    PaymentsPurchaseHistoryV8 item = new PaymentsPurchaseHistoryV8(jPurchase);
                    mParsedPurchaseHistoryItem.add(item);
                }
            }

        }
    }

    /**
     * The key of the array that parseResponse reads.
     */
    public static String PURCHASES = "purchases";
}
