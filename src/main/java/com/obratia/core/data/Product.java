/*
 * Describes a purchasable product: SKU, parent product id and product type. When it is built from
 * a ProductRequestV7.ProductV7, it also holds country, video type, transaction type, profile,
 * price and currency. Each constructor fills a different subset of fields and leaves the rest at
 * Java defaults. Metadata is attached later through setMetaData, and sortProductsByVideoType
 * orders a list by video type.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v7.ProductRequestV7;

import java.util.ArrayList;

public class Product {

    public enum PRODUCT_TYPE {
        PARENT_PRODUCT(1), BUNDLE(2);

        private int value;

        PRODUCT_TYPE(int type) {
            this.value = type;
        }

        /**
         * Linear search over the two constants; an unmatched value such as 0 or 3 returns null.
         */
        public static PRODUCT_TYPE fromValue(int type) {
            for (PRODUCT_TYPE productType : PRODUCT_TYPE.values()) {
                if (productType.value() == type) {
                    return productType;
                }
            }
            return null;
        }

        public int value() {
            return value;
        }
    }

    public Product(String id, int parentProductId, PRODUCT_TYPE productType) {
        mSku = id;
        mProductType = productType;
        mParentProductId = parentProductId;
    }

    /**
     * Parent product id stays 0, and the priced fields stay unset.
     */
    public Product(String id, PRODUCT_TYPE productType) {
        mSku = id;
        mProductType = productType;

    }

    public Product(int parentProductId, int ownTransactionType, int ownVideoType, PRODUCT_TYPE productType){
        mParentProductId = parentProductId;
        mTransactionTypeId = ownTransactionType;
        mVideoType = ownVideoType;
        mProductType  = productType;
    }

    public Product(ProductRequestV7.ProductV7 productV7, int parentProductId) {
        mCountryCode = productV7.getCountryCode();
        mSku = productV7.getSku();
        mTransactionTypeId = productV7.getTransactionTypeId();
        mVideoType = productV7.getVideoType();
        mProfile = productV7.getProfile();
        mPrice = productV7.getPrice();
        mCurrency = productV7.getCurrency();
        mParentProductId = parentProductId;
        // This constructor always marks the product as a parent product, whatever the V7 data
        // holds.
        mProductType = PRODUCT_TYPE.PARENT_PRODUCT;
    }

    private String mSku;
    private PRODUCT_TYPE mProductType;
    private int mParentProductId;
    private Metadata mMetaData;
    private String mCountryCode;
    private int mVideoType;
    private int mTransactionTypeId;
    private String mProfile;
    private double mPrice;
    private String mCurrency;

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

    public double getPrice() {
        return mPrice;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    /**
     * Throws NullPointerException when the product type is null, which happens if a constructor
     * was given null, for example the result of fromValue for an unknown value.
     */
    public int getProductType() {
        return mProductType.value();
    }

    public void setMetaData(Metadata metadata) {
        mMetaData = metadata;
    }

    public Metadata getMetaData() {
        return mMetaData;
    }

    // Sorts by video type, highest first
    public static ArrayList<Product> sortProductsByVideoType(ArrayList<Product> productList) {
        if(productList != null) {
            // Sorts the given list in place and returns that same list; null is returned
            // unchanged. The arguments are swapped to get descending order, so video types 1, 3, 2
            // become 3, 2, 1. Integer.compare avoids the overflow a subtraction could hit, and
            // List.sort keeps equal types in their original order.
            productList.sort((Product o1, Product o2) -> Integer.compare(o2.getVideoType(),
                    o1.getVideoType()));
        }
        return productList;
    }

    public void setSku(String sku){
        mSku = sku;
    }
}
