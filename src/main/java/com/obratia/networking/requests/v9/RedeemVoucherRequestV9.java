/*
 * Sends a POST request that redeems a voucher code, and reads back the credits and subscription
 * details it grants. The Builder is the only way to create the request, because the constructor is
 * private, and it refuses to build unless all five values are set. The voucher code goes into the
 * URL path, and the session and token are sent as headers. Response.parseResponse then copies four
 * optional fields from the reply into plain fields, which callers can read or overwrite.
 */
package com.obratia.networking.requests.v9;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemVoucherRequestV9 extends ApiRequest {
    private String mVoucherCode;

    /**
     * Both the session and the token become headers. The voucher code is kept only for building
     * the URL.
     */
    private RedeemVoucherRequestV9(String apiKey, String appLang, String session, String code, String token) {
        super(apiKey, appLang);
        // Switches the request method from whatever the base class uses by default, so this
        // request is sent as POST.
        mRequestMethod = "POST";
        mVoucherCode = code;
        mHeaders.add(new Pair<>("Session", session));
        mHeaders.add(new Pair<>("Token", token));
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) throws ApiRequestException {
        StringBuilder builder = new StringBuilder(BASE_V6_URL);
        // The code is substituted into a resource pattern after BASE_V6_URL, so the voucher itself
        // forms part of the path rather than a query parameter.
        builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v9_redeem_voucher_request_string), mVoucherCode));
        return builder.toString();
    }

    @Override
    public int getRequestType() {
        // Reports the enum position, so this value shifts if ApiRequestCode entries are reordered.
        return ServiceConstants.ApiRequestCode.REDEEM_VOUCHER_V9.ordinal();
    }

    /**
     * Every reply field is optional, so a reply missing all four keys still parses without error.
     */
    public static class Response extends ApiResponse implements Serializable {

        //REQUEST RESPONSE KEYS
        private static final String ADDITIONAL_CREDITS_KEY = "additionalCredits";
        private static final String SUBSCRIPTION_EXPIRY_KEY = "subscriptionExpiry";
        private static final String SUBSCRIPTION_PERIOD_KEY = "subscriptionPeriod";
        private static final String SUBSCRIPTION_VALUE_KEY = "subscriptionValue";

        private static final long serialVersionUID = 5900889618533672880L;

        private int mAdditionalCredits;
        private String mSubscriptionExpiry;
        private String mSubscriptionPeriod;
        private int mSubscriptionValue;
        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException {
            // optInt yields 0 for a missing key, so a voucher that grants no credits and one whose
            // reply omits the key both read as 0.
            mAdditionalCredits = jsonResponse.optInt(ADDITIONAL_CREDITS_KEY);
            mSubscriptionExpiry = Utility.parseJSONString(jsonResponse, SUBSCRIPTION_EXPIRY_KEY);
            mSubscriptionPeriod = Utility.parseJSONString(jsonResponse, SUBSCRIPTION_PERIOD_KEY);
            mSubscriptionValue = jsonResponse.optInt(SUBSCRIPTION_VALUE_KEY);
        }

        public int getAdditionalCredits() {
            return mAdditionalCredits;
        }

        /**
         * These setters let callers overwrite parsed values after parseResponse has run; parsing
         * itself does not use them.
         */
        public void setAdditionalCredits(int additionalCredits) {
            this.mAdditionalCredits = additionalCredits;
        }

        public String getSubscriptionExpiry() {
            return mSubscriptionExpiry;
        }

        public void setSubscriptionExpiry(String subscriptionExpiry) {
            this.mSubscriptionExpiry = subscriptionExpiry;
        }

        public String getSubscriptionPeriod() {
            return mSubscriptionPeriod;
        }

        public void setSubscriptionPeriod(String subscriptionPeriod) {
            this.mSubscriptionPeriod = subscriptionPeriod;
        }

        public int getSubscriptionValue() {
            return mSubscriptionValue;
        }

        public void setSubscriptionValue(int subscriptionValue) {
            this.mSubscriptionValue = subscriptionValue;
        }
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mToken;
        private String mVoucherCode;

        public Builder setApiKey(String key) {
            mApiKey = key;
            return this;
        }

        public Builder setAppLanguage(String language) {
            mAppLanguage = language;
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
         * The checks run in this order and stop at the first null, so a builder missing both
         * session and token reports only the session.
         */
        public RedeemVoucherRequestV9 createRedeemVoucherRequestV9() throws ApiRequestException {
            if (mApiKey == null)
                throw new ApiRequestException("ApiKey cannot be null");
            if (mAppLanguage == null)
                throw new ApiRequestException("AppLang cannot be null");
            if (mSession == null)
                throw new ApiRequestException("Session cannot be null");
            if (mVoucherCode == null)
                throw new ApiRequestException("VoucherCode cannot be null");
            if(mToken == null)
                throw new ApiRequestException("DRM token cannot be null");

            return new RedeemVoucherRequestV9(mApiKey, mAppLanguage, mSession, mVoucherCode, mToken);
        }
    }
}
