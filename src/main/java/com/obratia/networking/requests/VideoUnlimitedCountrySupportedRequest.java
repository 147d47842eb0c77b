/*
 * Builds a request typed VIDEO_UNLIMITED_COUNTRY_SUPPORTED on top of ApiDownloadRequest. Unlike
 * the requests that ignore the argument, it places the URL passed to generateHttpRequestUrl into
 * the formatted string. The Builder requires a key, session and device model. Its Response, an
 * ApiDownloadResponse, reads nothing from the reply.
 */
package com.obratia.networking.requests;

import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoUnlimitedCountrySupportedRequest extends ApiDownloadRequest {

	private String mApiKey;
	private String mSession;
	private String mDeviceModel;

	private VideoUnlimitedCountrySupportedRequest(String apiKey, String session, String deviceModel) {
		mApiKey = apiKey;
		mSession = session;
		mDeviceModel = deviceModel;
	}

	/**
	 * @return the url of the {@link VideoUnlimitedCountrySupportedRequest}
	 */
	@Override
	public String generateHttpRequestUrl(String requestUrl) {
		// The caller's requestUrl is inserted between the session and the device model. The device
		// model goes in without URI encoding, and Build.VERSION.RELEASE is read each time the URL
		// is generated.
		return new StringBuilder(BASE_URL).append(String.format(Locale.ENGLISH,
				APPLICATION_CONTEXT.getString(R.string.video_unlimited_country_supported_request_string),
				mApiKey,
				mSession,
				requestUrl,
				mDeviceModel,
				Build.VERSION.RELEASE)).toString();
	}

	@Override
	public int getRequestType() {
		// The returned code is the constant's ordinal, so it depends on the order of
		// ApiRequestCode.
		return ServiceConstants.ApiRequestCode.VIDEO_UNLIMITED_COUNTRY_SUPPORTED.ordinal();
	}

	public static class Builder {

		private String mApiKey;
		private String mSession;
		private String mDeviceModel;

		public Builder setApiKey(String apiKey) {
			mApiKey = apiKey;
			return this;
		}

		public Builder setSession(String session) {
			mSession = session;
			return this;
		}

		public Builder setDeviceModel(String deviceModel) {
			mDeviceModel = deviceModel;
			return this;
		}

		/**
		 * Checks key, session and device model in that order and throws on the first null. No URL
		 * is needed here because it arrives later through generateHttpRequestUrl.
		 */
		public VideoUnlimitedCountrySupportedRequest createVideoUnlimitedCountrySupportedRequest() throws ApiRequestException {
			if (mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			} else if (mSession == null) {
				throw new ApiRequestException("Session cannot be null");
			} else if (mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			}
			return new VideoUnlimitedCountrySupportedRequest(mApiKey, mSession, mDeviceModel);
		}
	}

	public static class Response extends ApiDownloadResponse {

		/**
		 * Overrides parseApiResponse rather than parseResponse and reads no field from the reply.
		 */
		@Override
		protected void parseApiResponse(JSONObject response) throws JSONException {

		}
	}
}
