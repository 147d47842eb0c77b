/*
 * Sends a POST login request carrying a Google OAuth token and device details as a JSON body. The
 * android ID travels only in a "Token" header. The reply is parsed with LoginRequestV8's Response
 * class.
 */
package com.obratia.networking.requests.v8;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class LoginGoogleRequestV8 extends ApiRequest {

    private String mImei;
    private String mOAuthToken;
    private String mHardwareId;

    private String mDeviceModel;

    public LoginGoogleRequestV8(String apiKey, String appLang,
                                String imei, String oAuthToken,
                                String deviceModel, String androidId, String hardwareId) {
        super(apiKey, appLang);
        mRequestMethod = "POST";
        mHeaders.add(new Pair<String, String>("Token", androidId));
        mHardwareId = hardwareId;
        mImei = imei;
        this.mOAuthToken = oAuthToken;
        mDeviceModel = deviceModel;
    }



    @Override
    public ApiRequest.ApiResponse getResponse() {
        // Reuses LoginRequestV8.Response, so this request's reply must match that parser's format.
        return new LoginRequestV8.Response();
    }

    @Override
    public String generateHttpRequestUrl(String apiUrl) {
        StringBuilder loginUrl = new StringBuilder(BASE_V6_URL)
                .append(APPLICATION_CONTEXT.getString(R.string.v8_login_google_request_string));
        return loginUrl.toString();

    }

    @Override
    public String getPostBody() {

       JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceIdentifier",mImei);
            jsonObject.put("deviceModel",mDeviceModel);
            jsonObject.put("oAuthToken", mOAuthToken);
            jsonObject.put("hardwareId", mHardwareId);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and whatever was put so far is still
            // returned as the body.
            e.printStackTrace();

        }

        return jsonObject.toString();
    }

    @Override
    public int getRequestType() {
        return ServiceConstants.ApiRequestCode.LOGIN_V8.ordinal();
    }
}
