/*
 * Describes a voucher redemption call for one device. The Builder checks the required values and
 * then constructs the request. The request sends the DRM info token as a Token header and puts the
 * device model, uuid and an optional hardware id into the URL. generateHttpRequestUrl joins the
 * shared base URL with string-resource templates, so the exact path comes from resources.
 * getResponse supplies a Response whose parseResponse reads code, credits, subscription periods,
 * subscription unit and bundle type from the reply JSON, and the getters expose those values
 * afterwards.
 */
package com.obratia.networking.requests.v10;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomaticVoucherRedemptionRequestV10 extends ApiRequest {

    private String mDeviceModel;

    private String mUuid;

    private String mHardwareId;

    public AutomaticVoucherRedemptionRequestV10(String apiKey, String token, String deviceModel, String uuid, String hardwareId) {
        // The language slot of the base constructor gets null, so this request carries no app
        // language; unlike the v6 requests in this package it sends a Token header instead of a
        // Session header.
        super(apiKey, null);

        mHeaders.add(new Pair<>("Token", token));
        mDeviceModel = deviceModel;
        mUuid = uuid;
        mHardwareId = hardwareId;
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String accessToken) {
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(BASE_V6_URL);
        // Model and uuid fill the template's placeholders in that order, and Locale.ENGLISH keeps
        // the formatting the same whatever the device locale is.
        requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v10_automatic_voucher_redemption_request_string), mDeviceModel, mUuid));
        // The hardware id is optional: when it is null the whole query part is left off, so the
        // text null never appears in the URL.
        if (mHardwareId != null) {
            requestUrl.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v10_automatic_voucher_redemption_hardware_id_query), mHardwareId));
        }
        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        // The value is the ordinal of the enum entry, so reordering ApiRequestCode changes the
        // code this request reports.
        return ServiceConstants.ApiRequestCode.AUTOMATIC_VOUCHER_REDEMPTION_V10.ordinal();
    }

    public static class Response extends ApiResponse {

        private static final String CODE_KEY = "code";
        private static final String CREDITS_KEY = "credits";
        private static final String SUBSCRIPTION_PERIODS_KEY = "subscriptionPeriods";
        private static final String SUBSCRIPTION_UNIT_KEY = "subscriptionUnit";
        private static final String BUNDLE_TYPE = "bundleType";

        private String mCode;
        private int mCredits;
        private int mSubscriptionPeriods;
        private String mSubscriptionUnit;
        private int mBundleType;

        /**
         * Only code and subscriptionUnit go through Utility.parseJSONString; the three numeric
         * fields use optInt, so a missing or non-numeric value becomes 0 instead of throwing.
         */
        @Override
        protected void parseResponse(JSONObject jsonObject) throws JSONException {
            mCode = Utility.parseJSONString(jsonObject, CODE_KEY);
            mCredits = jsonObject.optInt(CREDITS_KEY);
            mSubscriptionPeriods = jsonObject.optInt(SUBSCRIPTION_PERIODS_KEY);
            mSubscriptionUnit = Utility.parseJSONString(jsonObject, SUBSCRIPTION_UNIT_KEY);
            mBundleType = jsonObject.optInt(BUNDLE_TYPE);
        }

        public String getCode() {
            return mCode;
        }

        public int getCredits() {
            return mCredits;
        }

        public int getSubscriptionPeriods() {
            return mSubscriptionPeriods;
        }

        public String getSubscriptionUnit() {
            return mSubscriptionUnit;
        }

        public int getBundleType() {
            return mBundleType;
        }
    }

    /**
     * Collects values through chained setters; createAutomaticVoucherRedemptionRequest must be
     * called last and throws ApiRequestException for the first required value still null.
     */
    public static class Builder {

        private String mApiKey;

        private String mDeviceModel;

        private String mUuid;

        private String mHardwareId;

        private String mDRMInfoToken;

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public Builder setUuid(String uuid) {
            mUuid = uuid;
            return this;
        }

        public Builder setHardwareId(String hardwareId) {
            mHardwareId = hardwareId;
            return this;
        }

        public Builder setDRMInfoToken(String token){
            mDRMInfoToken = token;
            return this;
        }

        public AutomaticVoucherRedemptionRequestV10 createAutomaticVoucherRedemptionRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }
            if (mUuid == null) {
                throw new ApiRequestException("Uuid cannot be null");
            }
            // The token is required because it becomes the Token header; the hardware id has no
            // check because generateHttpRequestUrl skips it when it is null.
            if (mDRMInfoToken == null){
                throw new ApiRequestException("DRMInfoToken cannot be null");
            }
            // The arguments are reordered here: the token goes second to match the constructor,
            // ahead of model, uuid and hardware id.
            return new AutomaticVoucherRedemptionRequestV10(mApiKey, mDRMInfoToken, mDeviceModel, mUuid, mHardwareId);
        }
    }
}
