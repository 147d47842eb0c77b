/*
 * Reads one ownership record from JSON into a Serializable holder of integer codes and an owned
 * flag. Each integer field falls back to Integer.MIN_VALUE when its key is missing or not numeric,
 * so that value marks a field that was not supplied.
 */
package com.obratia.networking.data.v6;

import java.io.Serializable;

import org.json.JSONObject;

public class OwnershipV6 implements Serializable {

    private static final long serialVersionUID = 3429160630544164330L;
    private static final String PARENT_PRODUCT_ID_KEY = "parentProductId";
    private static final String TRANSACTION_TYPE_KEY = "transactionType";
    private static final String OWNED_KEY = "owned";
    private static final String HIGHEST_QUALITY_KEY = "highestQuality";
    private static final String COUNTRY_ID_KEY = "countryId";
    private static final String RESPONSE_CODE_KEY = "responseCode";
    private int mParentProductId;
    private int mTransactionType;
    private boolean mOwned;
    private int mHighestQuality;
    private int mCountryId;
    private int mResponseCode;

    public OwnershipV6(JSONObject jsonObject) {
        // Integer.MIN_VALUE is used rather than 0, so a real id or code of 0 stays distinct from
        // an absent one.
        mParentProductId = jsonObject.optInt(PARENT_PRODUCT_ID_KEY, Integer.MIN_VALUE);
        mTransactionType = jsonObject.optInt(TRANSACTION_TYPE_KEY, Integer.MIN_VALUE);
        // optBoolean defaults to false, so a missing flag reads as not owned.
        mOwned = jsonObject.optBoolean(OWNED_KEY);
        mHighestQuality = jsonObject.optInt(HIGHEST_QUALITY_KEY, Integer.MIN_VALUE);
        mCountryId = jsonObject.optInt(COUNTRY_ID_KEY, Integer.MIN_VALUE);
        mResponseCode = jsonObject.optInt(RESPONSE_CODE_KEY, Integer.MIN_VALUE);
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public int getTransactionType() {
        return mTransactionType;
    }

    /**
     * The only setter; it lets a caller override the parsed transaction type after construction.
     */
    public void setTransactionType(int transactionType) {
        mTransactionType = transactionType;

    }

    public boolean getOwned() {
        return mOwned;
    }

    public int getHighestQuality() {
        return mHighestQuality;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
