/*
 * Posts an address for one transaction to the v6 tax endpoint and parses the amounts in the reply.
 * The constructor decodes the address bytes with Utility.basicDecrypt and copies six address
 * fields into the POST body. It also adds a Session header and keeps the transaction ID, which
 * generateHttpRequestUrl formats into the path. Response reads price, totals, tax figures and
 * currency code into fields exposed by getters.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AvalaraTaxV6 extends ApiRequest {
    String mTransactionId;
    /**
     * The same six address fields as the resolve-address request, so an address returned there can
     * be passed straight in as addressObject.
     */
    static String keys[] = {"country", "address", "address2", "postalCode", "city", "province"};


    public AvalaraTaxV6(String apiKey, String appLanguage, String session, String transactionId, byte[] addressObject) {
        super(apiKey, appLanguage);

        mRequestMethod = "POST";
        mHeaders.add(new Pair<>("Session", session));
        mTransactionId = transactionId;
        postBody = new JSONObject();
        try {
            // A decoded value that is not JSON is only printed, and the request goes out with an
            // empty body. Missing address fields are sent as empty strings.
            JSONObject addressDetails = new JSONObject(new String(Utility.basicDecrypt(addressObject)));
            for (String key : keys)
                postBody.put(key, addressDetails.optString(key, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.AVALARA_TAX_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String session) {
        StringBuilder urlBuilder = new StringBuilder(ApiRequest.BASE_V6_URL);
        // The transaction ID is substituted into the path format as given, for example "T1" fills
        // the path's format specifier with "T1".
        urlBuilder.append(String.format(Locale.ENGLISH, ApiRequest.APPLICATION_CONTEXT.getString(R.string.v6_purchase_avalara_tax), mTransactionId));
        return urlBuilder.toString();
    }


    public static class Response extends ApiResponse {
        double mPrice;
        double mTotalAmount;
        double mTaxRate;
        double mTaxAmount;
        double mTaxExemptAmount;
        double mTaxableAmount;
        String mCurrencyCode;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            try {
                // Each amount falls back to -1 when it is missing or not numeric, so callers can
                // tell -1 apart from a real 0.0 amount.
                mPrice = responseJson.optDouble("price", -1);
                mTotalAmount = responseJson.optDouble("totalAmount", -1);
                mTaxAmount = responseJson.optDouble("taxAmount", -1);
                mTaxRate = responseJson.optDouble("taxRate", -1);
                mTaxExemptAmount = responseJson.optDouble("taxExemptAmount", -1);
                mTaxableAmount = responseJson.optDouble("taxableAmount", -1);
                // A missing currency code reads as an empty string, not null.
                mCurrencyCode = responseJson.optString("currencyCode", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public double getPrice() {
            return mPrice;
        }

        public double getTotalAmount() {
            return mTotalAmount;
        }

        public double getTaxAmount() {
            return mTaxAmount;
        }

        public double getTaxRate() {
            return mTaxRate;
        }

        public double getTaxExemptAmount() {
            return mTaxExemptAmount;
        }

        public String getCurrencyCode() {
            return mCurrencyCode;
        }

        public double getTaxableAmount() {
            return mTaxableAmount;
        }
    }


}
