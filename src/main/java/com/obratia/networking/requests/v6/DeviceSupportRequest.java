/*
 * Asks the v6 API which features a given device model supports. A Builder requires an API key and
 * a device model. The private constructor then sets up the headers itself: it replaces the header
 * list with a new one holding the key, a JSON accept header and a JSON content type, instead of
 * passing them to a superclass constructor. The URL embeds the percent-encoded model, and
 * Response.parseResponse turns the optional supportFlags array into SupportFlag objects.
 */
package com.obratia.networking.requests.v6;

import android.net.Uri;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.SupportFlag;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DeviceSupportRequest class:
 * Gets the supported features on the given device model.
 *
 */
@Deprecated
public class DeviceSupportRequest extends ApiRequest
{
    private String mDeviceModel;

    /**
     * Private constructor
     *
     */
    private DeviceSupportRequest(String apiKey, String deviceModel)
    {
        // A fresh list replaces the inherited one, so these three entries are the headers set
        // here; no app language or session header is added.
        mHeaders = new ArrayList<Pair<String, String>>();
        mHeaders.add(new Pair<String, String>("ApiKey", apiKey));
        mHeaders.add(new Pair<String, String>("accept", "application/json"));
        mHeaders.add(new Pair<String, String>("Content-Type", "application/json"));

        mDeviceModel = deviceModel;
    }

    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String marketHost)
    {
        // Uri.encode percent-escapes the model, so for example a space becomes %20 and cannot
        // break the path.
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_device_support_request_string), Uri.encode(mDeviceModel))).toString();
    }

    /**
     * Response object class
     *
     */
    public static class Response extends ApiResponse implements Serializable
    {
        private static final long serialVersionUID = 7643520777768860327L;

        private static final String SUPPORT_FLAGS_KEY = "supportFlags";

        private ArrayList<SupportFlag> mSupportFlags;

        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException
        {
            // optJSONArray returns null when the key is absent or is not an array, so a missing
            // field gives an empty list rather than an exception.
            JSONArray supportFlagsJsonArray = jsonResponse.optJSONArray(SUPPORT_FLAGS_KEY);

            // The list is recreated on every parse, so a second parse replaces the flags instead
            // of extending them; before any parse, getSupportFlags returns null.
            mSupportFlags = new ArrayList<>();

            if (supportFlagsJsonArray != null && supportFlagsJsonArray.length() > 0)
            {
                for (int index = 0; index < supportFlagsJsonArray.length(); ++index)
                {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // for any other value.
                    JSONObject supportFlagObject = supportFlagsJsonArray.getJSONObject(index);
                    SupportFlag supportFlag = new SupportFlag(supportFlagObject);
                    mSupportFlags.add(supportFlag);
                }
            }
        }

        public ArrayList<SupportFlag> getSupportFlags()
        {
            return mSupportFlags;
        }
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.DEVICE_SUPPORT_V6.ordinal();
    }

    /**
     * Builder class for creating DeviceSupportRequest
     *
     */
    public static class Builder
    {
        private String mApiKey;

        private String mDeviceModel;

        /**
         * Constructor
         *
         */
        public Builder()
        {

        }

        /**
         * Sets the ApiKey
         *
         * @param apiKey
         * @return
         */
        public Builder setApiKey(final String apiKey) {
            mApiKey = apiKey;

            return this;
        }

        /**
         * Sets the device model
         *
         * @param deviceModel
         * @return
         */
        public Builder setDeviceModel(final String deviceModel) {
            mDeviceModel = deviceModel;

            return this;
        }

        /**
         * @return the DeviceSupportRequest object created using the provided parameters.
         * @throws ApiRequestException if not all fields are provided.
         */
        public DeviceSupportRequest createDeviceSupportRequest() throws ApiRequestException
        {
            // The key is checked first and the model second; empty strings are accepted because
            // only null is rejected.
            if (mApiKey == null) {
                throw new ApiRequestException("ApiKey cannot be null");
            }
            if (mDeviceModel == null) {
                throw new ApiRequestException("Device Model cannot be null");
            }

            // Create
            return new DeviceSupportRequest(mApiKey, mDeviceModel);
        }

    }
}
