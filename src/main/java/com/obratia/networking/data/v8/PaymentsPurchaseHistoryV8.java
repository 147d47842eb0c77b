/*
 * Parses one purchase-history entry from a JSON object into read-only fields, all read once in the
 * constructor. Keys that are missing become -1 for the transaction type, value and purchase
 * product type, and 0 for the other numbers. The string fields go through a shared helper, and the
 * getters return the stored values unchanged.
 */
package com.obratia.networking.data.v8;

import com.obratia.networking.Utility;

import org.json.JSONObject;

public class PaymentsPurchaseHistoryV8
{
    private final String TITLE = "title";
    private final String LOCAL_TITLE = "localTitle";
    private final String ITEM_ID = "itemId";
    private final String TRANSACTION_TYPE = "transactionTypeId";
    private final String CONTENT_QUALITY = "contentQuality";
    private final String TRANSACTION_DATE = "transactionDate";
    private final String SOURCE = "source";
    private final String STATUS = "status";
    private final String VALUE = "value";
    private final String CURRENCY = "currency";
    private final String PURCHASE_PRODUCT_TYPE = "purchaseProductType";
    /**
     * Used so that "missing" can be told apart from a real 0 for the three fields that take this
     * fallback.
     */
    private final int FALLBACK_VALUE = -1;

    protected String mTitle;
    protected String mLocalTitle;
    protected int mItemId;
    protected int mTransactionType;
    protected int mContentQuality;
    protected String mTransactionDate;
    protected int mSource;
    protected int mStatus;
    protected double mValue;
    protected String mCurrency;
    protected int mPurchaseProductType;

    public PaymentsPurchaseHistoryV8(JSONObject json)
    {
        mTitle = Utility.parseJSONString(json, TITLE);
        mLocalTitle = Utility.parseJSONString(json, LOCAL_TITLE);
        mItemId = json.optInt(ITEM_ID);
        // A missing or non-numeric "transactionTypeId" gives -1 rather than 0.
        mTransactionType = json.optInt(TRANSACTION_TYPE, FALLBACK_VALUE);
        // Here, and for source and status, optInt falls back to 0, so 0 can also mean the key was
        // absent.
        mContentQuality = json.optInt(CONTENT_QUALITY);
        mTransactionDate = Utility.parseJSONString(json, TRANSACTION_DATE);
        mSource = json.optInt(SOURCE);
        mStatus = json.optInt(STATUS);
        // The int fallback widens to a double, so a missing "value" is read as -1.0.
        mValue = json.optDouble(VALUE, FALLBACK_VALUE);
        mCurrency = Utility.parseJSONString(json, CURRENCY);
        // A missing "purchaseProductType" gives -1.
        mPurchaseProductType = json.optInt(PURCHASE_PRODUCT_TYPE, FALLBACK_VALUE);
    }

    public String getTitle()
    {
        return mTitle;
    }

    public String getLocalTitle()
    {
        return mLocalTitle;
    }

    public int getItemId()
    {
        return mItemId;
    }

    public int getTransactionType()
    {
        return mTransactionType;
    }

    public int getContentQuality()
    {
        return mContentQuality;
    }

    public String getTransactionDate()
    {
        return mTransactionDate;
    }

    public int getSource()
    {
        return mSource;
    }

    public int getStatus()
    {
        return mStatus;
    }

    public String getCurrency()
    {
        return mCurrency;
    }

    public double getValue()
    {
        return mValue;
    }

    public int getPurchaseProductType()
    {
        return mPurchaseProductType;
    }
}
