/*
 * Builds a request that asks the server to redeem a voucher automatically for one device. The
 * device's model, UUID and hardware ID go into the URL path, and the DRM info token is sent as a
 * "Token" header. Builder collects the five values and refuses to create the request while any of
 * them is null. Response reads the reply into a code, a credit count, a number of subscription
 * periods and a subscription unit.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomaticVoucherRedemptionRequestV8 extends ApiRequest {

    /**
     * The three device values are kept for generateHttpRequestUrl, which formats all of them into
     * the path.
     */
    private String mDeviceModel;
    private String mUuid;
    private String mHardwareId;

    public AutomaticVoucherRedemptionRequestV8(String apiKey, String drmInfoToken, String deviceModel, String uuid, String hardwareId) {
        super(apiKey, null);
        // The header is added once in the constructor, so each instance carries the token from the
        // moment it is built.
        mHeaders.add(new Pair<>("Token", drmInfoToken));
        mDeviceModel = deviceModel;
        mUuid = uuid;
        mHardwareId = hardwareId;
    }

    @Override
    public ApiResponse getResponse() {
        return new AutomaticVoucherRedemptionRequestV8.Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseRequestUrl) {
        // The URL is built from BASE_V6_URL. The device values fill the resource pattern in the
        // order model, UUID, hardware ID, so that order must match the pattern's placeholders.
        StringBuilder requestUrl = new StringBuilder(BASE_V6_URL);
        requestUrl.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v8_automatic_voucher_redemption_request_string),
                mDeviceModel, mUuid, mHardwareId));

        return requestUrl.toString();
    }

    @Override
    public int getRequestType() {
        // The request code is the position of the enum constant, so reordering
        // ServiceConstants.ApiRequestCode changes the number returned.
        return ServiceConstants.ApiRequestCode.AUTOMATIC_VOUCHER_REDEMPTION_V8.ordinal();
    }

    /**
     * AutomaticVoucherRedemptionRequestV8 Response
     */
    public static class Response extends ApiResponse {

        private static final String CODE_KEY = "code";
        private static final String CREDITS_KEY = "credits";
        private static final String SUBSCRIPTION_PERIODS_KEY = "subscriptionPeriods";
        private static final String SUBSCRIPTION_UNIT_KEY = "subscriptionUnit";

        private String mCode;
        private int mCredits;
        private int mSubscriptionPeriods;
        private String mSubscriptionUnit;

        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            mCode = Utility.parseJSONString(response, CODE_KEY);
            // optInt gives 0 when a key is missing or is not a number, so a reply without credits
            // or subscription periods reads as 0 for that field.
            mCredits = response.optInt(CREDITS_KEY);
            mSubscriptionPeriods = response.optInt(SUBSCRIPTION_PERIODS_KEY);
            mSubscriptionUnit = Utility.parseJSONString(response, SUBSCRIPTION_UNIT_KEY);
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
    }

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

        public Builder setHardwareId(String hardwareId)
        {
            mHardwareId = hardwareId;
            return this;
        }

        public Builder setDRMInfoToken(String drmInfoToken) {
            mDRMInfoToken = drmInfoToken;
            return this;
        }

        /**
         * All five fields must be set, and only the first null one found is reported.
         */
        public AutomaticVoucherRedemptionRequestV8 createAutomaticVoucherRedemptionRequest() throws ApiRequestException {
            if(mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }

            if(mDeviceModel == null) {
                throw new ApiRequestException("DeviceModel cannot be null");
            }

            if(mUuid == null) {
                throw new ApiRequestException("Uuid cannot be null");
            }

            if (mHardwareId == null)
            {
                throw new ApiRequestException("HardwareId cannot be null");
            }

            if(mDRMInfoToken == null) {
                throw new ApiRequestException("DRMInfoToken cannot be null");
            }

            // The token is passed second to match the constructor's parameter order, not in the
            // order of the builder's fields.
            return new AutomaticVoucherRedemptionRequestV8(mApiKey, mDRMInfoToken, mDeviceModel, mUuid, mHardwareId);
        }
    }
}
