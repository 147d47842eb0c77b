/*
 * Mutable holder for the values of one payer-authentication step, filled only through setters.
 * Unlike the other classes here, it is not Serializable and reads no JSON. The status starts as an
 * empty string, and the other fields start null or 0 until they are set.
 */
package com.obratia.networking.data.v6;

public class PayerAuthentication {
    private String mStatus = "";
    private String mTransactionId;
    private int mTransactionTypeId;
    private String mTransientToken;
    private String mReferenceId;
    private byte[] mEntryData;

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String transactionId) {
        mTransactionId = transactionId;
    }

    public int getTransactionTypeId() {
        return mTransactionTypeId;
    }

    public void setTransactionTypeId(int transactionTypeId) {
        mTransactionTypeId = transactionTypeId;
    }

    public String getTransientToken() {
        return mTransientToken;
    }

    public void setTransientToken(String transientToken) {
        mTransientToken = transientToken;
    }

    public String getReferenceId() {
        return mReferenceId;
    }

    public void setReferenceId(String referenceId) {
        mReferenceId = referenceId;
    }

    /**
     * Returns the stored array, not a copy, so changes by the caller affect this object;
     * setEntryData likewise keeps the array it is given.
     */
    public byte[] getEntryData() {
        return mEntryData;
    }

    public void setEntryData(byte[] entryData) {
        mEntryData = entryData;
    }

    /**
     * The status field is a plain String, so the shown code does not tie these values to it.
     */
    public enum PayerAuthenticationStatus {
        AUTHENTICATION_SUCCESSFUL,
        PENDING_AUTHENTICATION,
        AUTHENTICATION_FAILED,
    }
}
