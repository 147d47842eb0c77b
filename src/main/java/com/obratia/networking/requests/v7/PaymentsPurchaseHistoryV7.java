/*
 * Fetches a signed-in user's purchase history with a GET request that carries the session in a
 * "Session" header. The Response reads the "purchases" array and wraps each entry in a
 * PurchaseHistoryItemV7. Each item copies its fields with optional lookups, so missing keys give
 * defaults instead of errors. The public status and source constants are the codes callers compare
 * against getStatus and getSource.
 */
package com.obratia.networking.requests.v7;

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

public class PaymentsPurchaseHistoryV7  extends ApiRequest {

    public PaymentsPurchaseHistoryV7(String apiKey, String appLang, String appSession) {
        super(apiKey, appLang);

        mRequestMethod = "GET";
        // The session is sent as a header on every call; the constructor does not check it for
        // null.
        mHeaders.add(new Pair("Session", appSession));

    }
    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.GET_PAYMENTS_PURCHASE_HISTORY_V7.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String nullByDefault) {
        // No format arguments are passed, so the template only needs to be a plain path.
        return BASE_V6_URL + String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_payments_purchase_history_request_string));
    }

    public static class Response extends ApiResponse {

        public static  String PURCHASES = "purchases";

        private ArrayList<PurchaseHistoryItemV7> mPurchaseHistoryItems;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {

            // If "purchases" is missing, the item list stays null; an empty array gives an empty
            // list.
            JSONArray purchasesHistoryArray = response.optJSONArray(PURCHASES);

            if (purchasesHistoryArray != null) {
                mPurchaseHistoryItems = new ArrayList<>();
                for (int i = 0; i < purchasesHistoryArray.length(); i++) {
                    mPurchaseHistoryItems.add(new PurchaseHistoryItemV7(purchasesHistoryArray.getJSONObject(i)));
                }
            }
        }

        public ArrayList<PurchaseHistoryItemV7> getPurchaseHistoryItems() {
            return mPurchaseHistoryItems;
        }

        /**
         * This reports true for every response, whatever parseResponse found.
         */
        public boolean isSuccess() {
            return true;
        }
    }


    public static class PurchaseHistoryItemV7 {

        /**
         * These are the JSON keys read by the constructor. They are instance fields, so each item
         * holds its own copy.
         */
        private final String TITLE = "title";
        private final String LOCAL_TITLE = "localTitle";
        private final String PARENT_PRODUCT_ID = "parentProductId";
        private final String CONTENT_QUALITY = "contentQuality";
        private final String TRANSACTION_DATE = "transactionDate";
        private final String SOURCE = "source";
        private final String STATUS = "status";
        private final String VALUE = "value";
        private final String CURRENCY = "currency";
        private final String TRANSACTION_TYPE = "transactionTypeId";

        /**
         * These codes match the raw "status" integer, and a missing status reads as 0, which
         * matches none of them.
         */
        public static final int STATUS_PENDING = 1;
        public static final int STATUS_SUCCESS = 2;
        public static final int STATUS_FAILED = 3;
        public static final int STATUS_REFUNDED = 4;
        public static final int STATUS_VOIDED = 5;

        public static final int SOURCE_CREDIT = 1;
        public static final int SOURCE_GOOGLE = 2;

        protected String mTitle;
        protected String mLocalTitle;
        protected  int mParentProductId;
        protected int mContentQuality;
        protected String mTransactionDate;
        protected int mSource;
        protected int mStatus;
        protected double mValue;
        protected int mTransactionType;
        protected String mCurrency;

        public PurchaseHistoryItemV7(JSONObject data) throws JSONException {
            mTitle = Utility.parseJSONString(data, TITLE);
            mLocalTitle = Utility.parseJSONString(data, LOCAL_TITLE);
            // optInt returns 0 for a missing or non-numeric key, so 0 means absent for product id,
            // quality, source and status.
            mParentProductId = data.optInt(PARENT_PRODUCT_ID);
            mContentQuality = data.optInt(CONTENT_QUALITY);
            mTransactionDate = Utility.parseJSONString(data, TRANSACTION_DATE);
            mSource = data.optInt(SOURCE);
            mStatus = data.optInt(STATUS);
            // Value and transaction type default to -1 so that absence differs from a real 0. For
            // example, an entry without "value" reads as -1.0, while a free item reads as 0.0.
            mValue = data.optDouble(VALUE, -1);
            mTransactionType = data.optInt(TRANSACTION_TYPE, -1);
            mCurrency = Utility.parseJSONString(data, CURRENCY);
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

        public int getTransactionType() {
            return mTransactionType;
        }
    }
}
