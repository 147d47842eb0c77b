/*
 * Redeems a voucher code with a POST request that puts the code in the URL and sends both a
 * Session and a Token header. The Builder requires all five values and passes them to the private
 * constructor; no body is built here. Response reads additional credits and subscription details
 * from the reply. Because it is Serializable and has setters, it can be stored or changed after
 * parsing.
 */
package com.obratia.networking.requests.v7;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemVoucherRequestV7 extends ApiRequest{
    private String mVoucherCode;

    private RedeemVoucherRequestV7(String apiKey, String appLanguage, String session, String voucherCode, String token){
        super(apiKey,appLanguage);
        this.mRequestMethod = "POST";
        this.mVoucherCode = voucherCode;
        // The headers are added in this order, session then token. The Builder has already ensured
        // neither is null.
        this.mHeaders.add(new Pair<String, String>("Session", session));
        this.mHeaders.add(new Pair<String, String>("Token", token));
    }

    @Override
    public ApiResponse getResponse() {
        return new RedeemVoucherRequestV7.Response();
    }

    @Override
    public String generateHttpRequestUrl(String requestedLanguageCode) throws ApiRequestException {
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        // The voucher code is the only format argument and goes into the path exactly as the
        // Builder received it. Locale.ENGLISH keeps formatting the same on every device locale.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_redeem_voucher_request_string), mVoucherCode));

        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.REDEEM_VOUCHER_V7.ordinal();
    }

    public static class Builder {
        private String mApiKey;
        private String mAppLanguage;
        private String mSession;
        private String mVoucherCode;
        private String mToken;

        public RedeemVoucherRequestV7.Builder setApiKey(String apiKey) {
            this.mApiKey = apiKey;
            return this;
        }

        public RedeemVoucherRequestV7.Builder setAppLanguage(String appLanguage) {
            this.mAppLanguage = appLanguage;
            return this;
        }

        public RedeemVoucherRequestV7.Builder setVoucherCode(String voucherCode) {
            mVoucherCode = voucherCode;
            return this;
        }

        public RedeemVoucherRequestV7.Builder setSession(String session) {
            mSession = session;
            return this;
        }

        public RedeemVoucherRequestV7.Builder setToken(String token) {
            mToken = token;
            return this;
        }

        /**
         * Fields are checked in a fixed order: api key, language, session, voucher code, token.
         * The first null field decides the exception message. For example, a builder missing both
         * session and token reports that Session cannot be null. Empty strings pass, since only
         * null is rejected.
         */
        public RedeemVoucherRequestV7 createRedeemVoucherRequestV7() throws ApiRequest.ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequest.ApiRequestException("ApiKey cannot be null");
            } else if (mAppLanguage == null) {
                throw new ApiRequest.ApiRequestException("AppLang cannot be null");
            } else if (mSession == null) {
                throw new ApiRequest.ApiRequestException("Session cannot be null");
            } else if (mVoucherCode == null) {
                throw new ApiRequest.ApiRequestException("VoucherCode cannot be null");
            } else if(mToken == null) {
                throw new ApiRequest.ApiRequestException("DRM token cannot be null");
            }

            return new RedeemVoucherRequestV7(mApiKey, mAppLanguage, mSession, mVoucherCode, mToken);
        }
    }

    public static class Response extends ApiResponse implements Serializable {

        /**
         * Declared explicitly so that Java serialization uses this id instead of one computed from
         * the class's members.
         */
        private static final long serialVersionUID = 5900889618533672880L;

        private static final String ADDITIONAL_CREDITS_KEY = "additionalCredits";
        private static final String SUBSCRIPTION_EXPIRY_KEY = "subscriptionExpiry";
        private static final String SUBSCRIPTION_PERIOD_KEY = "subscriptionPeriod";
        private static final String SUBSCRIPTION_VALUE_KEY = "subscriptionValue";

        /**
         * Filled by parseResponse. optInt gives 0 when the key is missing or not numeric, so a
         * reply without credits reads as 0 additional credits.
         */
        private int mAdditionalCredits;
        /**
         * Filled through Utility.parseJSONString. How that helper handles a missing key decides
         * what these fields hold when the reply omits them.
         */
        private String mSubscriptionExpiry;
        private String mSubscriptionPeriod;
        private int mSubscriptionValue;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // Every call overwrites all four fields, so parsing a second reply replaces the
            // earlier values.
            mAdditionalCredits = responseJson.optInt(ADDITIONAL_CREDITS_KEY);
            mSubscriptionExpiry = Utility.parseJSONString(responseJson, SUBSCRIPTION_EXPIRY_KEY);
            mSubscriptionPeriod = Utility.parseJSONString(responseJson, SUBSCRIPTION_PERIOD_KEY);
            mSubscriptionValue = responseJson.optInt(SUBSCRIPTION_VALUE_KEY);
        }

        public int getAdditionalCredits() {
            return mAdditionalCredits;
        }

        /**
         * These setters let callers change parsed values afterwards. A later parseResponse call
         * overwrites them again.
         */
        public void setAdditionalCredits(int additionalCredits) {
            mAdditionalCredits = additionalCredits;
        }

        public String getSubscriptionExpiry() {
            return mSubscriptionExpiry;
        }

        public void setSubscriptionExpiry(String subscriptionExpiry) {
            mSubscriptionExpiry = subscriptionExpiry;
        }

        public String getSubscriptionPeriod() {
            return mSubscriptionPeriod;
        }

        public void setSubscriptionPeriod(String subscriptionPeriod) {
            mSubscriptionPeriod = subscriptionPeriod;
        }

        public int getSubscriptionValue() {
            return mSubscriptionValue;
        }

        public void setSubscriptionValue(int subscriptionValue) {
            mSubscriptionValue = subscriptionValue;
        }
    }
}
