package com.obratia.core.data;

import com.obratia.networking.requests.v6.RedeemVoucherRequestV6;
import com.obratia.networking.requests.v7.RedeemVoucherRequestV7;

/**
 * A base class for redemption data that can be constructed from a v6 or v7 redeem voucher response
 *
 */
public class RedeemVoucherResponse {

    /**
     * Boxed so null can mean "not set", which lets the getters fall back to the v6 network
     * response.
     */
    protected Integer mAdditionalCredits;
    protected String mSubscriptionExpiry;
    protected Integer mSubscriptionPeriod;
    protected String mSubscriptionUnit;

    protected RedeemVoucherRequestV6.Response mNetworkResponse;

    /**
     * A v6 response is kept whole and read lazily. The boxed fields stay null, so every getter
     * defers to it.
     */
    public RedeemVoucherResponse(RedeemVoucherRequestV6.Response response) {
        mNetworkResponse = response;
    }

    /**
     * A v7 response is copied into fields and no network response is kept, so the deprecated
     * v6-only getters return their defaults.
     */
    public RedeemVoucherResponse(RedeemVoucherRequestV7.Response response) {
        setAdditionalCredits(response.getAdditionalCredits());
        setSubscriptionExpiry(response.getSubscriptionExpiry());
        setSubscriptionUnit(response.getSubscriptionPeriod());
        setSubscriptionPeriod(response.getSubscriptionValue());
    }

    /**
     * Get what the name says, though V7 response will always return null
     */
    @Deprecated
    public String getAutomaticallyRedeemedParents() {
        return mNetworkResponse == null ? null : mNetworkResponse.getAutomaticallyRedeemedParents();
    }

    /**
     * Get what the name says, though V7 response will always return null
     *
     * @return The forced credits amount, or null if API 7
     */
    @Deprecated
    public String getForcedCredits() {
        return mNetworkResponse == null ? null : mNetworkResponse.getForcedCredits();
    }

    /**
     * Get what the name says, though V7 response will always return 0
     * @return The level in API 6, or 0 if API 7
     */
    @Deprecated
    public int getPreviousUserLevel() {
        return mNetworkResponse == null ? 0 : mNetworkResponse.getPreviousUserLevel();
    }

    /**
     * Get what the name says, though V7 response will always return false
     * @return False in V7
     */
    @Deprecated
    public boolean isContentQualityUpgrade() {
        return mNetworkResponse == null ? false : mNetworkResponse.isContentQualityUpgrade();
    }

    public void setAdditionalCredits(int mAdditionalCredits) {
        this.mAdditionalCredits = mAdditionalCredits;
    }

    public int getAdditionalCredits() {
        // Order of lookup: the explicit value, then the v6 response, then -1 when neither exists.
        return mAdditionalCredits == null ? (mNetworkResponse == null ? -1 : mNetworkResponse.getAdditionalCredits()) : mAdditionalCredits;
    }

    public void setSubscriptionExpiry(String mSubscriptionExpiry) {
        this.mSubscriptionExpiry = mSubscriptionExpiry;
    }

    public String getSubscriptionExpiry() {
        return mSubscriptionExpiry;
    }

    public void setSubscriptionPeriod(int mSubscriptionPeriod) {
        this.mSubscriptionPeriod = mSubscriptionPeriod;
    }

    public int getSubscriptionPeriod() {
        // Same fallback as the credits: field, then v6 response, else -1.
        return mSubscriptionPeriod == null ? (mNetworkResponse == null ? -1 : mNetworkResponse.getSubscriptionPeriod()) : mSubscriptionPeriod;
    }

    public void setSubscriptionUnit(String mSubscriptionUnit) {
        this.mSubscriptionUnit = mSubscriptionUnit;
    }

    public String getSubscriptionUnit() {
        // Same fallback, but null rather than -1 when neither source has a unit.
        return mSubscriptionUnit == null ? (mNetworkResponse == null ? null : mNetworkResponse.getSubscriptionUnit()) : mSubscriptionUnit;
    }
}
