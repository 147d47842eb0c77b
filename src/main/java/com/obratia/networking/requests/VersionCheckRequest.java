/*
 * Builds the request that checks the app version with the service. The Builder requires an API
 * key, device model, app version and language. The request formats these with the Android release
 * into a URL after BASE_URL. The Response keeps the reply's AppSoftwareStatus integer, exposed
 * through getVersion.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckRequest extends ApiRequest {

	private String mApiKey;
	private String mDeviceModel;
	private String mAppVersion;
	private String mAppLang;

	private VersionCheckRequest(String apiKey, String deviceModel, String appVersion, String appLang) {

		mAppVersion = appVersion;
		mAppLang = appLang;

		mApiKey = apiKey;
		mDeviceModel = deviceModel;
	}

	/**
	 * @return the url of the {@link VersionCheckRequest}
	 */
	@Override
	public String generateHttpRequestUrl(String unused) {
		// The argument order must match version_check_request_string. Only the device model is
		// URI-encoded, so the language and version go in as given.
		return new StringBuilder(BASE_URL).append(String.format(Locale.ENGLISH,
				APPLICATION_CONTEXT.getString(R.string.version_check_request_string),
				mApiKey,
				mAppLang,
				mAppVersion,
				Uri.encode(mDeviceModel),
				Build.VERSION.RELEASE)).toString();
	}

	@Override
	public int getRequestType() {
		// Like the other requests, the code is an enum ordinal and shifts if ApiRequestCode is
		// reordered.
		return ServiceConstants.ApiRequestCode.VERSION_CHECK.ordinal();
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	public static class Builder {

		private String mApiKey;
		private String mDeviceModel;
		private String mAppVersion;
		private String mAppLang;

		public Builder setApiKey(String apiKey) {
			mApiKey = apiKey;
			return this;
		}

		public Builder setDeviceModel(String deviceModel) {
			mDeviceModel = deviceModel;
			return this;
		}

		public Builder setAppVersion(String appVersion) {
			mAppVersion = appVersion;
			return this;
		}

		public Builder setAppLang(String appLang) {
			mAppLang = appLang;
			return this;
		}

		/**
		 * The first missing value is the one thrown, and the version and language formats are not
		 * checked.
		 */
		public VersionCheckRequest createVersionCheckRequest() throws ApiRequestException {
			if (mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			} else if (mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			} else if (mAppVersion == null) {
				throw new ApiRequestException("AppVersion cannot be null");
			} else if (mAppLang == null) {
				throw new ApiRequestException("AppLang cannot be null");
			}
			return new VersionCheckRequest(mApiKey, mDeviceModel, mAppVersion, mAppLang);
		}
	}

	public static class Response extends ApiResponse {

		private static final String APP_SOFTWARE_STATUS_KEY = "AppSoftwareStatus";
		private int mVersion;

		@Override
		protected void parseResponse(JSONObject response) throws JSONException {
			// optInt yields 0 when AppSoftwareStatus is absent or not numeric, so a status of 0
			// cannot be told apart from a missing one.
			mVersion = response.optInt(APP_SOFTWARE_STATUS_KEY);
		}

		public int getVersion() {
			return mVersion;
		}
	}
}
