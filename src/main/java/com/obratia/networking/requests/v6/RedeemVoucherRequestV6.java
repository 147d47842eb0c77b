/*
 * Redeems a voucher code with a POST and parses the benefits the server returns. The Builder
 * requires an API key, app language, session, voucher code and token before calling the private
 * constructor, which puts the voucher code in the URL and the session and token in headers.
 * Response copies each reply field into a member and sets integer fields to Integer.MIN_VALUE when
 * they are absent. It implements Serializable, so a parsed result can be serialized.
 */
package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemVoucherRequestV6 extends ApiRequest {

    public static class Response extends ApiResponse implements Serializable {
        private static final String SUBSCRIPTION_UNIT_KEY = "subscriptionUnit";
        private static final String SUBSCRIPTION_PERIOD_KEY = "subscriptionPeriod";
        private static final String ADDITIONAL_CREDITS_KEY = "additionalCredits";
        private static final String CONTENT_QUALITY_UPGRADE_KEY = "contentQualityUpgrade";
        private static final String PREVIOUS_USER_LEVEL_KEY = "previousUserLevel";
        private static final String FORCED_CREDITS_KEY = "forcedCredits";
        private static final String AUTOMATICALLY_REDEEMED_PARENTS_KEY = "automaticallyRedeemedParents";

        /**
         * Declared explicitly so the serialized form keeps a fixed id instead of one computed from
         * the class structure.
         */
        private static final long serialVersionUID = -7627395061543514734L;

        private String mAutomaticallyRedeemedParents;
        private String mForcedCredits;
        private int mPreviousUserLevel;
        private boolean mContentQualityUpgrade;
        private int mAdditionalCredits;
        private int mSubscriptionPeriod;
        private String mSubscriptionUnit;


        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            // The string fields are read through Utility.parseJSONString; the integer and boolean
            // fields below use org.json's opt methods with explicit defaults.
            mAutomaticallyRedeemedParents = Utility.parseJSONString(jsonObject, AUTOMATICALLY_REDEEMED_PARENTS_KEY);
            mForcedCredits = Utility.parseJSONString(jsonObject, FORCED_CREDITS_KEY);
            // Integer.MIN_VALUE marks a missing or non-numeric value, so callers can tell it apart
            // from a real 0. For example, a reply without previousUserLevel leaves
            // getPreviousUserLevel returning -2147483648.
            mPreviousUserLevel = jsonObject.optInt(PREVIOUS_USER_LEVEL_KEY, Integer.MIN_VALUE);
            // Defaults to false when the key is absent, so a missing flag is the same as no
            // upgrade.
            mContentQualityUpgrade = jsonObject.optBoolean(CONTENT_QUALITY_UPGRADE_KEY);
            // Uses the same default as above. For example, a reply holding only additionalCredits
            // of 5 gives 5 here and Integer.MIN_VALUE for previousUserLevel and
            // subscriptionPeriod.
            mAdditionalCredits = jsonObject.optInt(ADDITIONAL_CREDITS_KEY, Integer.MIN_VALUE);
            mSubscriptionPeriod = jsonObject.optInt(SUBSCRIPTION_PERIOD_KEY, Integer.MIN_VALUE);
            mSubscriptionUnit = Utility.parseJSONString(jsonObject, SUBSCRIPTION_UNIT_KEY);
        }

        public String getAutomaticallyRedeemedParents() {
            return mAutomaticallyRedeemedParents;
        }

        public String getForcedCredits() {
            return mForcedCredits;
        }

        public int getPreviousUserLevel() {
            return mPreviousUserLevel;
        }

        public boolean isContentQualityUpgrade() {
            return mContentQualityUpgrade;
        }

        public int getAdditionalCredits() {
            return mAdditionalCredits;
        }

        public int getSubscriptionPeriod() {
            return mSubscriptionPeriod;
        }

        public String getSubscriptionUnit() {
            return mSubscriptionUnit;
        }

    }

    public static class Builder {

        private String mApiKey;
        private String mAppLanguage;
        private String mVoucherCode;
        private String mSession;
        private String mToken;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        public Builder setVoucherCode(String voucherCode) {
            mVoucherCode = voucherCode;
            return this;
        }

        public Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public Builder setToken(String token) {
            mToken = token;
            return this;
        }

        /**
         * The null checks run in this order and only the first missing field is reported; empty
         * strings still pass.
         */
        public RedeemVoucherRequestV6 createRedeemVoucherRequestV6() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mSession == null) {
                throw new ApiRequestException("Session cannot be null");
            }
            if (mVoucherCode == null) {
                throw new ApiRequestException("VoucherCode cannot be null");
            }
            if (mToken == null) {
                throw new ApiRequestException("DRM token cannot be null");
            }
            return new RedeemVoucherRequestV6(mApiKey, mAppLanguage, mSession, mVoucherCode, mToken);
        }


    }

    private String mVoucherCode;

    /**
     * Private, so instances come only through the Builder's checks.
     */
    private RedeemVoucherRequestV6(String apiKey, String appLanguage, String session, String voucherCode, String token) {
        super(apiKey, appLanguage);
        mRequestMethod = "POST";
        mVoucherCode = voucherCode;
        mHeaders.add(new Pair<>("Session", session));
        // The token travels as a header next to Session, the voucher code travels in the URL, and
        // no body is set here.
        mHeaders.add(new Pair<>("Token", token));
    }

    public ApiResponse getResponse() {
        return new Response();
    }

    public String generateHttpRequestUrl(String originalUrl) {
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_redeem_voucher_request_string), mVoucherCode))
                .toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REDEEM_VOUCHER_V6.ordinal();
    }

}
