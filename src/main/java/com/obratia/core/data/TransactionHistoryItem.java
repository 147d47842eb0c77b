package com.obratia.core.data;

/**
 * Business layer for the transaction history item class.
 */

public class TransactionHistoryItem {

    private String mTitle;
    private String mDate;
    /**
     * Zero defaults are overwritten by the constructor, which copies every field from the purchase
     * history item.
     */
    private int mSource = 0;
    private int mStatus = 0;
    private double mValue;
    private String mCurrency;
    private int mTransactionType;

    /**
     * Initializes a new instance of the {@link TransactionHistoryItem} class. This will initialize
     * the class with the JSON of a transaction history item.
     *
     * @param transactionJSON the transaction history json item.
     */
    public TransactionHistoryItem(PaymentsPurchaseHistory transactionJSON) {

        mTitle = transactionJSON.getTitle();
        mDate = transactionJSON.getTransactionDate();
        mSource = transactionJSON.getSource();
        mStatus = transactionJSON.getStatus();
        mValue = transactionJSON.getValue();
        mCurrency = transactionJSON.getCurrency();
        mTransactionType = transactionJSON.getTransactionType();

    }

    /**
     * Returns the title of this transaction item.
     *
     * @return a string value containing the title of this transaction's item.
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the source of this transaction item.
     *
     * @return an integer value containing the source of this transaction's item.
     */
    public int getSource() {
        return mSource;
    }

    /**
     * Returns the status of this transaction item.
     *
     * @return an integer value containing the status of this transaction's item.
     */
    public int getStatus() { return mStatus; }

    /**
     * Returns the date of this transaction item. which is the date in which the purchase has occurred.
     *
     * @return a string value containing the date of the transaction's item.
     */
    public String getDate() {
        return mDate;
    }

    /**
     * Returns the value of this transaction item which is price or amount of the product.
     *
     * @return a double value containing the price or amount of this transaction's item.
     */
    public double getValue() {
        return mValue;
    }

    /**
     * Returns the currency of this transaction item.
     *
     * @return a string value containing the currency type of this transaction's item.
     */
    public String getCurrency() {
        return mCurrency;
    }

    /**
     * Returns the {@link TransactionStatus} for this transaction item.
     *
     * @return the transaction status for this item.
     */
    public TransactionStatus getTransactionStatus() {

        // Checks run in priority order: a refund status of 4 or 7 wins over the source, and source
        // 1 wins over the transaction type. For example, status 4 with source 1 gives REFUNDED.
        if (mStatus == 4 || mStatus == 7) {
            return TransactionStatus.REFUNDED;
        } else if (mSource == 1) {
            return TransactionStatus.REDEEMED;
        } else if (mTransactionType == 1) {
            return TransactionStatus.PURCHASED;
        } else if (mTransactionType == 3) {
            return TransactionStatus.RENTED;
        } else {
            return TransactionStatus.OTHER;
        }
    }

    /**
     * Represents the transaction status of the transaction.
     */
    public enum TransactionStatus {

        PURCHASED,
        REDEEMED,
        RENTED,
        REFUNDED,
        OTHER

    }
}
