/*
 * Fetches the calibrations that a device model supports from the v6 API. The URL is built by
 * inserting the percent-encoded model into a format string from resources. Response.parseResponse
 * then turns each entry of the calibrations array into a Calibration built from its name and
 * settings object, and getCalibrations returns that list.
 */
package com.obratia.networking.requests.v6;

import android.net.Uri;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.Calibration;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DeviceCapabilityRequest
 *
 */
public class DeviceCapabilityRequest extends ApiRequest
{
    private String mApiKey;
    private String mDeviceModel;

    public DeviceCapabilityRequest(String apiKey, String deviceModel)
    {
        // No app language is passed to the superclass; the key is also kept locally in mApiKey.
        super(apiKey, null);
        mApiKey = apiKey;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType()
    {
        return ServiceConstants.ApiRequestCode.DEVICE_CAPABILITY_REQUEST_V6.ordinal();
    }


    @Override
    public ApiResponse getResponse()
    {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String marketHost)
    {
        // Uri.encode escapes characters such as spaces, so a model like "Pixel 7" goes into the
        // path as "Pixel%207". Locale.ENGLISH keeps the formatting independent of the device
        // locale.
        return new StringBuilder(BASE_V6_URL)
                .append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_device_capability_request_string), Uri.encode(mDeviceModel))).toString();
    }


    /**
     * Response object class
     *
     */
    public static class Response extends ApiResponse implements Serializable
    {
        private static final long serialVersionUID = 7587637373730519223L;

        private static final String CALIBRATIONS_KEY = "calibrations";

        private static final String CALIBRATION_NAME_KEY = "name";

        private static final String CALIBRATION_SETTINGS_KEY = "settings";

        /*
         * The calibrations supported by the device
         */
        private ArrayList<Calibration> mCalibrations = new ArrayList<Calibration>();

        /**
         * {@inheritDoc}
         */
        @Override
        protected void parseResponse(JSONObject jsonResponse) throws JSONException
        {
            // getJSONArray throws JSONException when the key is absent or is not an array, so a
            // reply without calibrations fails the parse instead of yielding an empty list.
            JSONArray calibrationsArray = jsonResponse.getJSONArray(CALIBRATIONS_KEY);
            if (calibrationsArray != null)
            {
                for (int i = 0; i < calibrationsArray.length(); i++)
                {
                	JSONObject json = calibrationsArray.getJSONObject(i);
                    // Each entry needs both a name string and a settings object; if either is
                    // missing, an exception is thrown and the loop stops.
                    String calibrationName = json.getString(CALIBRATION_NAME_KEY);
                    JSONObject calibrationSettings = json.getJSONObject(CALIBRATION_SETTINGS_KEY);

                	Calibration calibration = new Calibration(calibrationSettings, calibrationName);
                    // Appends to the list that was created with the Response, so parsing the same
                    // instance twice keeps the earlier entries.
                    mCalibrations.add(calibration);
                }
            }
        }

        public ArrayList<Calibration> getCalibrations()
        {
            return mCalibrations;
        }
    }
}
