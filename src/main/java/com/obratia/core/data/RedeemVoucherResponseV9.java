/*
 * Holds the credits and subscription values of a v9 voucher redemption. The constructor copies
 * them once from the network response, and plain accessors expose them.
 */
package com.obratia.core.data;

import com.obratia.networking.requests.v9.RedeemVoucherRequestV9;

/**
 * A base class for redemption data that can be constructed from Redeem Voucher
 *
 */
public class RedeemVoucherResponseV9 {

    protected Integer mAdditionalCredits;
    protected String mSubscriptionExpiry;
    protected String mSubscriptionPeriod;
    protected Integer mSubscriptionUnit;

    public RedeemVoucherResponseV9(RedeemVoucherRequestV9.Response response) {
        setAdditionalCredits(response.getAdditionalCredits());
        setSubscriptionExpiry(response.getSubscriptionExpiry());
        // The response's subscription value is stored in the unit field (an Integer), and its
        // subscription period in the period field (a String).
        setSubscriptionUnit(response.getSubscriptionValue());
        setSubscriptionPeriod(response.getSubscriptionPeriod());
    }

    public void setAdditionalCredits(int mAdditionalCredits) {
        this.mAdditionalCredits = mAdditionalCredits;
    }

    /**
     * The constructor always fills this field through the int setter, so unboxing here cannot meet
     * null.
     */
    public int getAdditionalCredits() {
        return mAdditionalCredits;
    }

    public void setSubscriptionExpiry(String mSubscriptionExpiry) {
        this.mSubscriptionExpiry = mSubscriptionExpiry;
    }

    public String getSubscriptionExpiry() {
        return mSubscriptionExpiry;
    }

    public void setSubscriptionPeriod(String mSubscriptionPeriod) {
        this.mSubscriptionPeriod = mSubscriptionPeriod;
    }

    public String getSubscriptionPeriod() {
        return mSubscriptionPeriod;
    }

    public void setSubscriptionUnit(int mSubscriptionUnit) {
        this.mSubscriptionUnit = mSubscriptionUnit;
    }

    public int getSubscriptionUnit() {
        return mSubscriptionUnit;
    }
}
