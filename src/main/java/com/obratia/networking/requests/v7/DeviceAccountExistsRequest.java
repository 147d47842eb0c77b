package com.obratia.networking.requests.v7;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link ApiRequest} for requesting if the hardware id has an account associated with it.
 */

public class DeviceAccountExistsRequest extends ApiRequest {

    private String mHardwareId;

    /**
     * Builder helper class
     */
    public static class Builder {
        private String mApiKey = null;
        private String mAppLanguage = null;
        private String mHardwareId = null;

        public Builder() {
        }

        /* Set the api key
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /* Set the Language to be used by the API.
         */
        public Builder setAppLanguage(String appLanguage) {
            mAppLanguage = appLanguage;
            return this;
        }

        /* Set the hardware id to check for an associated account
         */
        public Builder setHardwareId(String hardwareId) {
            mHardwareId = hardwareId;
            return this;
        }

        /**
         * Creates the {@link DeviceAccountExistsRequest} instance
         *
         * @throws ApiRequestException when the mandatory Api Key, App Language or Hardware Id is not set
         */
        public DeviceAccountExistsRequest createDeviceExistsRequestV7() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mAppLanguage == null) {
                throw new ApiRequestException("AppLang cannot be null");
            }
            if (mHardwareId == null) {
                throw new ApiRequestException("HardwareId cannot be null");
            }

            return new DeviceAccountExistsRequest(mApiKey, mAppLanguage, mHardwareId);
        }
    }

    /**
     * private constructor used by the Builder.
     * @param apiKey        The api key for the request
     * @param appLanguage   The language to be used by the API.
     * @param hardwareId    The device's hardwareId
     */
    private DeviceAccountExistsRequest(String apiKey, String appLanguage, String hardwareId) {
        super(apiKey, appLanguage);
        // This request is sent as a POST with the hardware id in the JSON body instead of the URL.
        mRequestMethod = "POST";
        mHardwareId = hardwareId;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.DEVICE_ACCOUNT_EXISTS_V7.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String requestId) {
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);
        // The URL carries no parameters; the device is identified only by the body.
        urlBuilder.append(APPLICATION_CONTEXT.getString(R.string.v7_device_account_exists_request_string));
        return urlBuilder.toString();
    }

    @Override
    public String getPostBody() {
        JSONObject jsonBody = new JSONObject();

        // JSONObject.put only throws for invalid values such as non-finite numbers, so a String
        // value does not reach the catch in practice.
        try {
            jsonBody.put("hardwareId", mHardwareId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null hardware id is never passed here, because the builder rejects it.
        return jsonBody.toString();
    }
}
