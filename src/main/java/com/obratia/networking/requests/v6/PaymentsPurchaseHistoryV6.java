/*
 * Fetches the signed-in user's purchase history from the v6 API with a GET carrying the Session
 * header, and parses the "purchases" array into PurchaseHistoryItemV6 entries. Each entry reads
 * titles, product id, quality, date, source, status, amount and currency from its JSON object.
 * Status and source arrive as plain ints, which the public constants give names to.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsPurchaseHistoryV6 extends ApiRequest {

    public PaymentsPurchaseHistoryV6(String apiKey, String appLang, String session) {
        super(apiKey, appLang);
        // Sets GET explicitly instead of relying on the base request's method field.
        mRequestMethod = "GET";
        mHeaders.add(new Pair<>("Session", session));
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_PAYMENTS_PURCHASE_HISTORY_V6.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String host) {
        // The resource template is run through String.format with no arguments, so it must contain
        // no argument placeholders, or formatting throws.
        return BASE_V6_URL + String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_payments_purchase_history_request_string));
    }

    /**
     * The item list stays null when the reply has no "purchases" array and is empty when that
     * array is empty.
     */
    public static class Response extends ApiResponse {
        private ArrayList<PurchaseHistoryItemV6> mPurchaseHistoryItems;
        public static String PURCHASES = "purchases";


        @Override
        protected void parseResponse(JSONObject json) throws JSONException {
            JSONArray jsonArrayPurchases = json.optJSONArray(PURCHASES);
            if (jsonArrayPurchases != null) {
                mPurchaseHistoryItems = new ArrayList<>();
                for (int i = 0; i < jsonArrayPurchases.length(); i++) {
                    // getJSONObject throws JSONException for a non-object element, which stops
                    // parsing with earlier items kept.
                    mPurchaseHistoryItems.add(new PurchaseHistoryItemV6(jsonArrayPurchases
                            .getJSONObject(i)));
                }
            }
        }

        public ArrayList<PurchaseHistoryItemV6> getPurchaseHistoryItems() {
            return mPurchaseHistoryItems;
        }

        /**
         * Always returns true, whatever parseResponse found.
         */
        public boolean isSuccess() {
            return true;
        }
    }

    public static class PurchaseHistoryItemV6 {

        /**
         * Values compared against getStatus(). A missing "status" key reads as 0, which matches
         * none of these.
         */
        public static final int STATUS_PENDING = 1;
        public static final int STATUS_SUCCESS = 2;
        public static final int STATUS_FAILED = 3;
        public static final int STATUS_REFUNDED = 4;
        public static final int STATUS_VOIDED = 5;

        /**
         * Values compared against getSource(). As with status, an absent key yields 0 and matches
         * neither constant.
         */
        public static final int SOURCE_CREDIT = 1;
        public static final int SOURCE_GOOGLE = 2;

        private final String TITLE = "title";
        private final String LOCAL_TITLE = "localTitle";
        private final String PARENT_PRODUCT_ID = "parentProductId";
        private final String CONTENT_QUALITY = "contentQuality";
        private final String TRANSACTION_DATE = "transactionDate";
        private final String SOURCE = "source";
        private final String STATUS = "status";
        private final String VALUE = "value";
        private final String CURRENCY = "currency";

        protected String mTitle;
        protected String mLocalTitle;
        protected int mParentProductId;
        protected int mContentQuality;
        protected String mTransactionDate;
        protected int mSource;
        protected int mStatus;
        protected double mValue;
        protected String mCurrency;

        /**
         * String fields go through Utility.parseJSONString. Int fields use optInt, so a missing
         * key gives 0. The transaction date stays a raw string, not a parsed date.
         */
        public PurchaseHistoryItemV6(JSONObject json) throws JSONException {
            mTitle = Utility.parseJSONString(json, TITLE);
            mLocalTitle = Utility.parseJSONString(json, LOCAL_TITLE);
            mParentProductId = json.optInt(PARENT_PRODUCT_ID);
            mContentQuality = json.optInt(CONTENT_QUALITY);
            mTransactionDate = Utility.parseJSONString(json, TRANSACTION_DATE);
            mSource = json.optInt(SOURCE);
            mStatus = json.optInt(STATUS);
            // A -1 fallback, used when "value" is missing or not numeric, marks an absent amount
            // apart from a real 0. A numeric string such as "4.99" is still converted to 4.99.
            mValue = json.optDouble(VALUE, -1);
            mCurrency = Utility.parseJSONString(json, CURRENCY);
        }


        public String getTitle() {
            return mTitle;
        }

        public String getLocalTitle() {
            return mLocalTitle;
        }

        public int getParentProductId() {
            return mParentProductId;
        }

        public int getContentQuality() {
            return mContentQuality;
        }

        public String getTransactionDate() {
            return mTransactionDate;
        }

        public int getSource() {
            return mSource;
        }

        public int getStatus() {
            return mStatus;
        }

        public String getCurrency() {
            return mCurrency;
        }

        public double getValue() {
            return mValue;
        }
    }
}
