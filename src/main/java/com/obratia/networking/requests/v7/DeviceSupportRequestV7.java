package com.obratia.networking.requests.v7;

import android.net.Uri;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v7.DevicePropertiesV7;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link ApiRequest} for requesting the v7 device properties.
 */

public class DeviceSupportRequestV7 extends ApiRequest {

    private String mDeviceModel;

    /**
     * Builder helper class
     */
    public static class Builder {
        private String mApiKey = null;
        private String mDeviceModel = null;

        public Builder() {
        }

        /* Set the api key
         */
        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        /* Set the device model to get the device properties for
         */
        public Builder setDeviceModel(String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        /**
         * Creates the {@link DeviceSupportRequestV7} instance
         *
         * @throws ApiRequestException when the mandatory Api Key or Device Model is not set
         */
        public DeviceSupportRequestV7 createDeviceSupportRequest() throws ApiRequestException {
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mDeviceModel == null) {
                throw new ApiRequestException("Device Model cannot be null");
            }

            return new DeviceSupportRequestV7(mApiKey, mDeviceModel);
        }
    }

    /**
     * private constructor used by the Builder.
     *
     * @param apiKey      The api key for the request
     * @param deviceModel The device's model
     */
    private DeviceSupportRequestV7(String apiKey, String deviceModel) {
        // The superclass constructor taking key and language is not used; the api key and JSON
        // content headers are set directly, so no app language accompanies this request.
        mHeaders = new ArrayList<>();
        mHeaders.add(new Pair<>("ApiKey", apiKey));
        mHeaders.add(new Pair<>("accept", "application/json"));
        mHeaders.add(new Pair<>("Content-Type", "application/json"));

        mDeviceModel = deviceModel;
    }

    @Override
    public ApiResponse getResponse() {
        return new DeviceSupportRequestV7.Response();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.DEVICE_SUPPORT_V7.ordinal();
    }

    @Override
    public String generateHttpRequestUrl(String requestId) {
        StringBuilder urlBuilder = new StringBuilder(BASE_V6_URL);
        // The device model is percent-encoded before it is inserted into the path.
        urlBuilder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v7_device_support_request_string), Uri.encode(mDeviceModel)));
        return urlBuilder.toString();
    }

    /**
     * {@link ApiResponse} instance for the {@link DeviceSupportRequestV7}.
     */
    public static class Response extends ApiResponse implements Serializable {
        /**
         * Fixed serial version so serialized responses stay readable as long as the fields are
         * compatible.
         */
        private static final long serialVersionUID = 7643520777768850327L;


        //Response Keys
        private static final String DEVICE_PROPERTIES_KEY = "deviceProperties";

        //Parsed variables
        private DevicePropertiesV7 mDeviceProperties;

        /**
         * Parses the JSON response from the server.
         *
         * @param response JSON response from the server.
         * @throws JSONException if the JSON is malformed.
         */
        @Override
        protected void parseResponse(JSONObject response) throws JSONException {
            // optJSONObject returns null when the key is missing or not an object, so
            // DevicePropertiesV7 has to cope with a null argument.
            mDeviceProperties = new DevicePropertiesV7(response.optJSONObject(DEVICE_PROPERTIES_KEY));
        }


        /**
         * @return the parsed {@link DevicePropertiesV7} object.
         */
        public DevicePropertiesV7 getDeviceProperties() {
            return mDeviceProperties;
        }
    }
}
