/*
 * Copies one item of product and content data from JSON into fields that only the constructor
 * sets: product title and id, content ids, status, image, title, summary, type, subtype and a
 * paywall flag. Strings go through parseJSONString and numbers and flags through
 * optInt/optBoolean, so missing keys never stop construction. The status is the one number that
 * uses a sentinel instead of zero when absent.
 */
package com.obratia.networking.data.v6;

import static com.obratia.networking.Utility.parseJSONString;

import java.io.Serializable;

import org.json.JSONObject;

public class VAMItem implements Serializable{

    private static final String PRODUCT_TITLE_KEY = "productTitle";
    private static final String PRODUCT_ID_KEY = "productId";
    private static final String UNIQUE_CONTENT_ID = "uniqueContentId";
    private static final String VAM_STATUS_KEY = "vamStatus";
    private static final String ID_KEY = "id";
    private static final String IMAGE_URL_KEY = "imageUrl";
    private static final String TITLE_KEY = "title";
    private static final String SUMMARY_KEY = "summary";
    private static final String TYPE_KEY = "type";
    private static final String SUB_TYPE_KEY = "subType";
    private static final String PAYWALL_KEY = "paywall";
    private static final String CONTENT_ID_KEY = "contentId";

    /**
     * Fixed serialization id; it must stay the same for earlier serialized items to deserialize.
     */
    static private final long serialVersionUID = -377160704904597418L;

    private String mProductTitle;
    private int mProductId;
    private int mId;
    private String mImageUrl;
    private String mTitle;
    private String mSummary;
    private String mType;
    private String mSubType;
    private int mVamStatus;
    /**
     * Stored boxed, but it is always assigned from optBoolean, so after construction it holds TRUE
     * or FALSE and never null.
     */
    private Boolean mIsPaywalled;
    private int mUniqueContentId;
    private String mContentId;

    public VAMItem(JSONObject jVAMItem) {
        mProductTitle = parseJSONString(jVAMItem, PRODUCT_TITLE_KEY);
        // optInt without a default gives 0 when the product id is missing; unique content id and
        // id below behave the same.
        mProductId = jVAMItem.optInt(PRODUCT_ID_KEY);
        // The content id is kept as a string from "contentId", separate from the integer read from
        // "uniqueContentId".
        mContentId = parseJSONString(jVAMItem,CONTENT_ID_KEY);
        // optBoolean returns false when "paywall" is missing or not a boolean, so items default to
        // not paywalled.
        mIsPaywalled = jVAMItem.optBoolean(PAYWALL_KEY);
        mUniqueContentId = jVAMItem.optInt(UNIQUE_CONTENT_ID);
        // Integer.MIN_VALUE marks a missing status so it can be told apart from a real 0; an item
        // without "vamStatus" reports -2147483648.
        mVamStatus = jVAMItem.optInt(VAM_STATUS_KEY, Integer.MIN_VALUE);
        mId = jVAMItem.optInt(ID_KEY);
        mImageUrl = parseJSONString(jVAMItem, IMAGE_URL_KEY);
        mTitle = parseJSONString(jVAMItem, TITLE_KEY);
        mSummary = parseJSONString(jVAMItem, SUMMARY_KEY);
        mType = parseJSONString(jVAMItem, TYPE_KEY);
        mSubType = parseJSONString(jVAMItem, SUB_TYPE_KEY);
    }

    public String getProductTitle() {
        return mProductTitle;
    }

    public int getProductId() {
        return mProductId;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getType() {
        return mType;
    }

    public String getSubType() {
        return mSubType;
    }

    public int getVamStatus() {
        return mVamStatus;
    }

    public String getContentId() {
        return mContentId;
    }

    public int getUniqueContentId() {
        return mUniqueContentId;
    }

    /**
     * Unboxes the stored Boolean; since the constructor always sets it, this returns the parsed
     * flag, false when the key was absent.
     */
    public boolean isPaywalled() {
        return mIsPaywalled;
    }
}
