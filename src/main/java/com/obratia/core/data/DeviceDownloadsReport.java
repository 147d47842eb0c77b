/*
 * Holds a parent product id and an integer transaction type as a mutable, serializable pair; the
 * constructor sets both and each has a plain getter and setter with no checks on the values.
 */
package com.obratia.core.data;

import java.io.Serializable;

public class DeviceDownloadsReport implements Serializable {

    private int mParentProductId;
    private int mTransactionType;

    public DeviceDownloadsReport(int parentProductId, int transactionType) {
        mParentProductId = parentProductId;
        mTransactionType = transactionType;
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int parentProductId) {
        mParentProductId = parentProductId;
    }

    public int getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(int transactionType) {
        mTransactionType = transactionType;
    }
}
