/*
 * Asks whether a carrier and device model pair is approved. Both values are formatted into the
 * URL, and the one boolean in the reply is exposed through Response.isApproved().
 */
package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CarrierCheckRequest extends ApiRequest {

    private String mCarrier;
    private String mDeviceModel;

    public CarrierCheckRequest(String apiKey, String appLang, String carrier, String deviceModel) {
        super(apiKey, appLang);

        mCarrier = carrier;
        mDeviceModel = deviceModel;
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.CARRIER_CHECK.ordinal();
    }

    @Override
    public ApiResponse getResponse() {
        return new Response();
    }

    @Override
    public String generateHttpRequestUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_V6_URL);
        // The pattern from the string resource takes two arguments, carrier first and device model
        // second. Swapping them would swap the path segments.
        sb.append(String.format(Locale.ENGLISH,
                APPLICATION_CONTEXT.getString(R.string.v6_carrier_check),
                mCarrier,
                mDeviceModel));
        return sb.toString();
    }

    public static class Response extends ApiResponse {
        private static final String IS_APPROVED = "isApproved";
        private boolean mIsApproved;

        @Override
        protected void parseResponse(JSONObject responseJson) throws JSONException {
            // optBoolean with no default gives false when "isApproved" is missing or can't be
            // turned into a boolean, so a missing answer reads as not approved.
            mIsApproved = responseJson.optBoolean(IS_APPROVED);
        }

        public boolean isApproved() {
            return mIsApproved;
        }
    }
}
