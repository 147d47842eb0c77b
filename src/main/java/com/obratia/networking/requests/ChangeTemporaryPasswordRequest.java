/*
 * Builds the URL for a request that replaces a temporary password with a new one. A caller fills
 * the nested Builder, whose create method rejects any missing value with ApiRequestException and
 * then calls the private constructor, which URL-encodes the new password and the temporary code.
 * generateHttpRequestUrl later appends the formatted request string from resources to BASE_URL,
 * escaping the device model at that point with Uri.encode.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class ChangeTemporaryPasswordRequest extends ApiDownloadRequest {
	
	private String mApiKey;
	
	private String mSession;
	
	private String mDeviceModel;
	
	private String mNewPassword;
	
	private String mAppLanguage;
	
	private String mTemporaryCode;
	
	private ChangeTemporaryPasswordRequest(String apiKey, String session, String deviceModel, String appLang, String newPassword, String tempCode) {
		
		// The new password and the temporary code are URL-encoded once, here, because they are
		// placed raw into a query string. Other values but the device model are inserted as given.
		mNewPassword = encodeQueryValue(newPassword);
		
		mAppLanguage = appLang;
		
		mTemporaryCode = encodeQueryValue(tempCode);
		
		mApiKey = apiKey;
		
		mSession = session;
		
		mDeviceModel = deviceModel;
		
	}

	/**
	 * Wraps URLEncoder.encode. The checked exception cannot arise for UTF-8, which every Java
	 * platform must support, so it is rethrown unchecked. The builder's null checks run first, so
	 * value is never null here. Spaces become '+', so "a b" becomes "a+b".
	 */
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String generateHttpRequestUrl(String appLang) {

		StringBuilder url = new StringBuilder(BASE_URL);
		
        // Locale.ENGLISH keeps the output independent of the device locale. Uri.encode escapes a
        // space in the device model as %20, unlike the '+' that URLEncoder put into the password
        // fields. The API key and session go in as given.
        url.append((String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.change_temporary_password_request_string), mApiKey, mSession, mNewPassword, mNewPassword, mTemporaryCode, mAppLanguage, appLang, Uri.encode(mDeviceModel), Build.VERSION.RELEASE)));
		
		return url.toString();
	}

	@Override
	public int getRequestType() {
		// The request type is the enum's ordinal, so reordering ApiRequestCode changes the number
		// returned here.
		return ServiceConstants.ApiRequestCode.CHANGE_TEMPORARY_PASSWORD.ordinal();
	}
	
	

	public static class Builder {
		
		private String mApiKey;
		
		private String mSession;
		
		private String mDeviceModel;
		
		private String mNewPassword;
		
		private String mAppLanguage;
		
		private String mTempCode;
		
		public Builder() {
			
		}
		
		public Builder setApiKey(String apiKey) {
			mApiKey = apiKey;
			return this;
		}
		
		public Builder setSession(String session) {
			mSession = session;
			return this;
		}
		
		public Builder setDeviceModel(String model) {
			mDeviceModel = model;
			return this;
		}
		
		public Builder setAppLanguage(String appLang) {
			mAppLanguage = appLang;
			return this;
		}
		
		public Builder setNewPassword(String newPassword) {
			mNewPassword = newPassword;
			return this;
		}

		public Builder setTempCode(String code) {
			mTempCode = code;
			return this;
		}
		
		/**
		 * Checks each field for null in this order and reports only the first missing one. Empty
		 * strings pass.
		 */
		public ChangeTemporaryPasswordRequest createChangeTemporaryPasswordRequest() throws ApiRequestException {
			if(mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
			if(mSession == null) throw new ApiRequestException("Session cannot be null");
			if(mDeviceModel == null) throw new ApiRequestException("DeviceModel cannot be null");
			if(mAppLanguage == null) throw new ApiRequestException("AppLang cannot be null");
			if(mNewPassword == null) throw new ApiRequestException("NewPassword cannot be null");
			if(mTempCode == null) throw new ApiRequestException("TempCode cannot be null");
			
			return new ChangeTemporaryPasswordRequest(mApiKey, mSession, mDeviceModel, mAppLanguage, mNewPassword, mTempCode);
		}
		
	}
}
