/*
 * Holds one purchase history entry copied from a PaymentsPurchaseHistoryV8 and decides whether it
 * should be shown. The constructor copies every field once and the getters expose them unchanged.
 * isUserFacing applies a currency, date and status check and logs a warning for each entry it
 * hides. The STATUS_ and SOURCE_ constants name the integer values held in mStatus and mSource.
 */
package com.obratia.core.data;

import com.obratia.networking.Logger;
import com.obratia.networking.Utility;
import com.obratia.networking.data.v8.PaymentsPurchaseHistoryV8;

/**
 * Class to hold one entry of a user's payment purchase history
 */
public class PaymentsPurchaseHistory {
    private static final String TAG = "PaymentsPurchaseHistory";

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_REFUNDED = 4;
    public static final int STATUS_VOIDED = 5;
    public static final int STATUS_TRANSACTION_EXPIRED = 6;
    public static final int STATUS_REFUND_PENDING = 7;
    public static final int STATUS_PAYMENT_AUTHORIZED = 8;
    public static final int STATUS_PAYMENT_DECLINED = 9;
    public static final int STATUS_CANCELLED = 10;

    public static final int SOURCE_CREDIT = 1;
    public static final int SOURCE_GOOGLE = 2;
    public static final int SOURCE_CYBER_SOURCE = 3;

    protected String mTitle;
    protected String mLocalTitle;
    protected int mParentProductId;
    protected int mTransactionType;
    protected int mContentQuality;
    protected String mTransactionDate;
    protected int mSource;
    protected int mStatus;
    protected double mValue;
    protected String mCurrency;
    protected int mPurchaseProductType;

    public PaymentsPurchaseHistory(PaymentsPurchaseHistoryV8 paymentsPurchaseHistoryV8) {
        mTitle = paymentsPurchaseHistoryV8.getTitle();
        mLocalTitle = paymentsPurchaseHistoryV8.getLocalTitle();
        // The parent product id is taken from the V8 item id.
        mParentProductId = paymentsPurchaseHistoryV8.getItemId();
        mTransactionType = paymentsPurchaseHistoryV8.getTransactionType();
        mContentQuality = paymentsPurchaseHistoryV8.getContentQuality();
        mTransactionDate = paymentsPurchaseHistoryV8.getTransactionDate();
        mSource = paymentsPurchaseHistoryV8.getSource();
        mStatus = paymentsPurchaseHistoryV8.getStatus();
        mValue = paymentsPurchaseHistoryV8.getValue();
        mCurrency = paymentsPurchaseHistoryV8.getCurrency();
        mPurchaseProductType = paymentsPurchaseHistoryV8.getPurchaseProductType();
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

    public int getTransactionType() {
        return mTransactionType;
    }

    public int getContentQuality() { return mContentQuality; }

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

    public int getPurchaseProductType() {
        return mPurchaseProductType;
    }

    /**
     * Returns true only when both currency and transaction date pass Utility.isEmptyOrNull's check
     * and the status is one of the four listed in the switch; every other case logs a warning and
     * returns false.
     */
    public boolean isUserFacing() {
        if(Utility.isEmptyOrNull(mCurrency) || Utility.isEmptyOrNull(mTransactionDate)) {
            Logger.protectedWarning(TAG, "Transaction history hidden - Invalid variable");
            return false;
        }

        // Status 2, 4, 7 or 8 falls through to the break and on to return true. For example, a
        // pending entry (1) or a cancelled one (10) reaches default and is hidden, and its title,
        // date and status are written to the log.
        switch (mStatus) {
            case STATUS_PAYMENT_AUTHORIZED:
            case STATUS_SUCCESS:
            case STATUS_REFUND_PENDING:
            case STATUS_REFUNDED:
            break;
            default:
                Logger.protectedWarning(TAG, "Transaction history entry hidden | Title: "  + mTitle + " | Timestamp: " + mTransactionDate + " | Payment status: " + mStatus);
                return false;
        }

        return true;
    }
}
