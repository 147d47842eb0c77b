/*
 * Builds the server URL that registers a push notifications token together with whether
 * notifications are allowed. The nested Builder gathers the API key, session, device model, token
 * and flag. It refuses to create a request when any of those four strings is null, then passes
 * them all to the private constructor. generateHttpRequestUrl fills a string-resource template
 * with them, a nonce and the Android release, and prefixes the result with ApiRequest.BASE_URL.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.util.Locale;

/**
 * This request is used to send the push notifications token to the server.
 * 
 *
 */
public class PushNotificationsRequest extends ApiDownloadRequest {
	private String mToken;
	private boolean mNotificationsAllowed;
	private String mApiKey;
	private String mSession;
	private String mDeviceModel;

	private PushNotificationsRequest(String apiKey, String session, String deviceModel, String token,
			boolean notificationsAllowed) {
		mToken = token;
		mNotificationsAllowed = notificationsAllowed;
		mApiKey = apiKey;
		mSession = session;
		mDeviceModel = deviceModel;
	}
	
	@Override
	public String generateHttpRequestUrl(String nonce) {
		StringBuilder sb = new StringBuilder(ApiRequest.BASE_URL);
		String pushNotificationsRequestString = ApiRequest.APPLICATION_CONTEXT.getString(
				R.string.push_notifications_request_string);
		// Only the device model goes through Uri.encode, so a value like "Pixel 7" becomes
		// "Pixel%207". The other values go into the template as given, in the order the template
		// expects.
		sb.append(String.format(Locale.ENGLISH, pushNotificationsRequestString, mApiKey, nonce,
				mSession, Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mToken, mNotificationsAllowed));
		return sb.toString();
	}

	@Override
	public int getRequestType() {
		// Identifies this request by the ordinal of PUSH_NOTIFICATIONS, which shifts if
		// ApiRequestCode is reordered.
		return ServiceConstants.ApiRequestCode.PUSH_NOTIFICATIONS.ordinal();
	}

	/**
	 * Custom builder for generating PushNotificationsRequest object.
	 */
	public static class Builder  {
		private String mApiKey;
		private String mSession;
		private String mDeviceModel;
		private String mToken;
		/**
		 * Defaults to false when setNotificationAllowed is never called, and being primitive it
		 * has no null check.
		 */
		private boolean mNotificationAllowed;
		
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

		public Builder setToken(String token) {
			mToken = token;
			return this;
		}

		public Builder setNotificationAllowed(boolean notificationAllowed) {
			mNotificationAllowed = notificationAllowed;
			return this;
		}

		public PushNotificationsRequest createPushNotificationsRequest() throws ApiRequestException {
			if(mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			}
			if(mSession == null) {
				throw new ApiRequestException("Session cannot be null");
			}
			if (mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			}
			if (mToken == null) {
				throw new ApiRequestException("Token cannot be null");
			}
			return new PushNotificationsRequest(mApiKey, mSession, mDeviceModel, mToken, mNotificationAllowed);
		}
	}
}
