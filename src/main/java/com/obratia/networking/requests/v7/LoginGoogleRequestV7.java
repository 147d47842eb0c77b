/*
 * Builds a POST login request carrying a Google OAuth token together with device details, with no
 * builder and no validation. The drm token travels as a "Token" header and the other values go
 * into a JSON body written by getPostBody; the reply is parsed by LoginRequestV7.Response and
 * reported under the same request type as LoginRequestV7.
 */
package com.obratia.networking.requests.v7;

import android.os.Build;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginGoogleRequestV7 extends ApiRequest
{
	private String mImei;
	private String mHardwareId;
	private String mDeviceModel;
	private String mOAuthToken;

	/**
	 * Public constructor with no null checks; the uuid becomes "deviceIdentifier" in the body and
	 * the drm token becomes the "Token" header.
	 */
	public LoginGoogleRequestV7(String apiKey, String appLanguage, String uuid, String googleOAuthToken, String deviceModel, String drmToken, String hardwareId)
	{
		super(apiKey, appLanguage);
		mRequestMethod = "POST";
		mHeaders.add(new Pair<>("Token", drmToken));
		mHardwareId = hardwareId;
		mImei = uuid;
		mOAuthToken = googleOAuthToken;
		mDeviceModel = deviceModel;
	}

	@Override
	public ApiResponse getResponse()
	{
		// Reuses LoginRequestV7.Response, so a Google login reply is parsed for the same fields as
		// an email or token login.
		return new LoginRequestV7.Response();
	}

	@Override
	public String generateHttpRequestUrl(String baseUrl)
	{
		StringBuilder builder = new StringBuilder(BASE_V6_URL);

		builder.append(APPLICATION_CONTEXT.getString(R.string.v7_login_google_request_string));

		return builder.toString();
	}

	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.LOGIN_V7.ordinal();
	}

	@Override
	public String getPostBody()
	{
		JSONObject postObject = new JSONObject();
		try
		{
			postObject.put("deviceIdentifier", mImei);
			postObject.put("deviceModel", mDeviceModel);
			postObject.put("softwareVersion", Build.VERSION.RELEASE);
			postObject.put("oAuthToken", mOAuthToken);
			// org.json's put removes the key when given null, so any null field is left out of the
			// body rather than sent as null.
			postObject.put("hardwareId", mHardwareId);
		}
		catch (JSONException e)
		{
			// The exception is only logged, so the body is still returned with whatever fields
			// were added before it.
			e.printStackTrace();
		}

		return postObject.toString();
	}
}
