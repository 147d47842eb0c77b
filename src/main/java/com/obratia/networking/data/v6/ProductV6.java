/*
 * Reads a product's country code, sku, transaction type id, video type and profile from JSON into
 * fields that only the constructor sets. Strings go through parseJSONString and numbers through
 * optInt, so absent numeric keys do not stop construction.
 */
package com.obratia.networking.data.v6;

import static com.obratia.networking.Utility.parseJSONString;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductV6 {

    private static final String COUNTRY_CODE_KEY = "countryCode";
    private static final String SKU_KEY = "sku";
    private static final String VIDEO_TYPE_KEY = "videoType";
    private static final String TRANSACTION_TYPE_ID_KEY = "transactionTypeId";
    private static final String PROFILE_KEY = "profile";

    private String mCountryCode;
    private String mSku;
    private int mTransactionTypeId;
    private int mVideoType;
    private String mProfile;


    public ProductV6(JSONObject jProduct) throws JSONException {
        this.mCountryCode = parseJSONString(jProduct,COUNTRY_CODE_KEY);
        this.mSku = parseJSONString(jProduct,SKU_KEY);
        // optInt without a default gives 0 when the key is missing or not a number, so a product
        // lacking "transactionTypeId" and one sending 0 look the same; the video type below
        // behaves identically.
        this.mTransactionTypeId = jProduct.optInt(TRANSACTION_TYPE_ID_KEY);
        this.mVideoType = jProduct.optInt(VIDEO_TYPE_KEY);
        this.mProfile = parseJSONString(jProduct,PROFILE_KEY);
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getSku() {
        return mSku;
    }

    public int getVideoType() {
        return mVideoType;
    }

    public int getTransactionTypeId() {
        return mTransactionTypeId;
    }

    public String getProfile() {
        return mProfile;
    }

}
