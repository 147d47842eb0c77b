package com.obratia.networking.requests.v7;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ApiKeyRequest;

import java.util.Locale;

/**
 * Request to obtain an API key
 */
public class ApiKeyRequestV7 extends ApiKeyRequest {

    /**
     * Constructor
     * @param masterApiKey The master API key
     */
    protected ApiKeyRequestV7(String masterApiKey, String country, String deviceModel, String softwareVersion) {
        // All fields and their handling live in the v6 request; this version changes only the URL
        // and the request type.
        super(masterApiKey, country, deviceModel, softwareVersion);
    }

    @Override
    public String generateHttpRequestUrl(String config) {
        // Without a country the path formats only the master key; with one it formats the key,
        // then the country, in that order.
        StringBuilder url = new StringBuilder(BASE_V6_URL);

        if (mCountry == null) {
            // Locale.ENGLISH keeps the formatting the same whatever the device locale is.
            url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_api_key_request_string_no_country), mMasterApiKey));
        } else {
            url.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_api_key_request_string), mMasterApiKey, mCountry));
        }

        return url.toString();
    }

    /**
     * Overridden to return the type identifying this request for v7.
     * @return The type of request represented by an integer
     */
    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.API_KEY_V7.ordinal();
    }

    /**
     * Helper class to handle the construction of an ApiKeyRequestV7
     */
    public static class Builder{
        private String mMasterApiKey;
        private String mCountry;
        private String mDeviceModel;
        private String mSoftwareVersion;

        /**
         * Set the Master API Key
         * @param masterApiKey The master API key
         * @return The builder
         */
        public Builder setMasterApiKey(String masterApiKey) {
            mMasterApiKey = masterApiKey;

            return this;
        }

        public Builder setCountry(String country) {
            mCountry = country;

            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;

            return this;
        }

        public Builder setSoftwareVersion(String softwareVersion) {
            mSoftwareVersion = softwareVersion;

            return this;
        }

        /**
         * Creates the API Key Request
         * @return The request
         */
        public ApiKeyRequestV7 createApiKeyRequest() throws ApiRequestException {
            // Only the master key is required; country, device model and software version may stay
            // null.
            if(mMasterApiKey == null) {
                throw new ApiRequest.ApiRequestException("MasterApiKey cannot be null");
            }

            return new ApiKeyRequestV7(mMasterApiKey, mCountry, mDeviceModel, mSoftwareVersion);
        }
    }
}
