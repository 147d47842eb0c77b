/*
 * Builds a registration request from a Facebook access token and parses the account data the
 * server returns. The Builder collects identifiers, language, consent flags, a voucher code and a
 * year and month. It requires six of them to be non-null and calls the private constructor, which
 * URL-encodes the access token. generateHttpRequestUrl formats these values into a resource string
 * after BASE_URL. Response reads the session, credits, user level, HD flag, email and a list of
 * ForcedItem entries.
 */
package com.obratia.networking.requests;

import android.net.Uri;
import android.os.Build;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.data.ForcedItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookRegisterRequest extends ApiRequest {
	
	private String mApiKey;
	
	private String mDeviceModel;
	
	private final String mLang;
	
	private final boolean mAccepted;
	
	private final boolean mOptIn;
	
	private final String mUniqueId;
	
	private final String mImei;
	
	private final String mVoucherCode;
	
	private final int mYear;
	
	private final int mMonth;
	
	private String mAccessToken;
	
	/**
	 * The uuid argument is stored in mImei and uniqueId goes to mUniqueId. Both end up in the URL.
	 */
	private FacebookRegisterRequest(String apiKey, String deviceModel, String uniqueId, String uuid, String lang, boolean accepted, boolean optIn, String voucherCode, int year, int month, String accessToken) {
		
		mLang = lang;
		
		mAccepted = accepted;
		
		mOptIn = optIn;
		
		mUniqueId = uniqueId;
		
		mVoucherCode = voucherCode;
		
		mMonth = month;
		
		mYear = year;
				
		// UTF-8 is always supported, so the catch is not expected to run. If it did, mAccessToken
		// would stay null.
		try {
			mAccessToken = URLEncoder.encode(accessToken, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		mImei = uuid;
		
		mApiKey = apiKey;
		
		mDeviceModel = deviceModel;
	}

	@Override
	public String generateHttpRequestUrl(String appLang) {

		StringBuilder url = new StringBuilder(BASE_URL);
		
        // Locale.ENGLISH keeps numbers such as mYear and mMonth in ASCII digits whatever the
        // device locale, so a month of 7 prints as 7. Only the device model and the token are
        // escaped. The voucher code is passed as given and may be null.
        url.append((String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.facebook_register_request_string), mApiKey, mUniqueId, Uri.encode(mDeviceModel), Build.VERSION.RELEASE, mAccepted, mAccepted, mAccepted, mOptIn, mYear, mMonth, mLang, mVoucherCode, mAccessToken, mImei)));
				
		return url.toString();
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public int getRequestType() {
		// Sends the REGISTER code as its enum ordinal, so it depends on the order of
		// ApiRequestCode.
		return ServiceConstants.ApiRequestCode.REGISTER.ordinal();
	}
	
	public static class Builder {

		private String mApiKey;
		
		private String mDeviceModel;
		
		private String mUniqueId;
		
		private String mUuid;
		
		private String mLanguage;
		
		private boolean mAccepted;
		
		private boolean mOptin;
		
		private String mVoucherCode;
		
		private int mYear;
		
		private int mMonth;
		
		private String mAccessToken;
		
		public Builder() {
			
		}
		
		public Builder setApiKey(String apiKey) {
			mApiKey = apiKey;
			return this;
		}
		
		public Builder setDeviceModel(String model) {
			mDeviceModel = model;
			return this;
		}
		
		public Builder setUniqueId(String uniqueId) {
			mUniqueId = uniqueId;
			return this;
		}

		public Builder setUuid(String uuid) {
			mUuid = uuid;
			return this;
		}
				
		public Builder setLanguage(String language) {
			mLanguage = language;
			return this;
		}
		
		public Builder setAccepted(boolean accepted) {
			mAccepted = accepted;
			return this;
		}
		
		public Builder setOptin(boolean optin) {
			mOptin = optin;
			return this;
		}
		
		public Builder setVoucherCode(String voucherCode) {
			mVoucherCode = voucherCode;
			return this;
		}
		
		public Builder setYear(int year) {
			mYear = year;
			return this;
		}
		
		public Builder setMonth(int month) {
			mMonth = month;
			return this;
		}
		
		public Builder setAccessToken(String accessToken) {
			mAccessToken = accessToken;
			return this;
		}
		
		/**
		 * Only six fields are checked. The voucher code may stay null, the booleans default to
		 * false, and an unset year or month is 0.
		 */
		public FacebookRegisterRequest createFacebookRegisterRequest() throws ApiRequestException {
			if(mApiKey == null) throw new ApiRequestException("ApiKey cannot be null");
			if(mDeviceModel == null) throw new ApiRequestException("DeviceModel cannot be null");
			if(mUniqueId == null) throw new ApiRequestException("UniqueId cannot be null");
			if(mUuid == null) throw new ApiRequestException("UUID cannot be null");
			if(mLanguage == null) throw new ApiRequestException("AppLang cannot be null");
			if(mAccessToken == null) throw new ApiRequestException("AccessToken cannot be null");
			
			return new FacebookRegisterRequest(mApiKey, mDeviceModel, mUniqueId, mUuid, mLanguage, mAccepted, mOptin, mVoucherCode, mYear, mMonth, mAccessToken);
		}
	}
	
	public static class Response extends ApiResponse {
		
		private static final String CREDITS_AVAILABLE_KEY = "CreditsAvailable";
		
		private static final String SEESSION_ID_KEY = "Session";
		
		private static final String USER_LEVEL_KEY = "UserLevel";
		
		private static final String HD_UPGRADE_KEY = "HDUpgrade";
		
		private static final String FORCED_CREDITS_KEY = "ForcedCredits";
		
		private static final String EMAIL_KEY = "Email";
		
		private int mCreditsAvailable;
		
		private String mSessionId;
		
		private String mEmail;
		
		private int mUserLevel;
		
		private boolean mHdUpgrade = false;
		
		private ArrayList<ForcedItem> mForcedContent = new ArrayList<ForcedItem>();
		
		@Override
		protected void parseResponse(JSONObject responseObject) throws JSONException {
			
			// getString throws JSONException when "Session" is missing, so a reply without a
			// session fails the whole parse. The keys after it are optional.
			mSessionId = responseObject.getString(SEESSION_ID_KEY);
			
			// When the keys are absent, the response has 0 credits, user level 0, no HD upgrade
			// and an empty email.
			mCreditsAvailable = responseObject.optInt(CREDITS_AVAILABLE_KEY, 0);

			mUserLevel = responseObject.optInt(USER_LEVEL_KEY);
			
			mHdUpgrade = responseObject.optBoolean(HD_UPGRADE_KEY, false);
			
			mEmail = Utility.parseJSONString(responseObject, EMAIL_KEY, "");
			
			// A missing "ForcedCredits" array leaves mForcedContent empty. Each entry must be a
			// JSON object, or getJSONObject throws.
			final JSONArray cfcArray = responseObject.optJSONArray(FORCED_CREDITS_KEY);

			if(cfcArray != null) {
				for(int i = 0; i < cfcArray.length(); i++) {
					ForcedItem forcedItem = new ForcedItem();
					forcedItem.parseItem(cfcArray.getJSONObject(i));
					mForcedContent.add(forcedItem);
				}
			}
		}

		public String getEmail() {
			return mEmail;
		}
		
		public String getSessionId() {
			return mSessionId;
		}

		public int getCreditsAvailable() {
			return mCreditsAvailable;
		}

		public int getUserLevel() {
			return mUserLevel;
		}

		public boolean isHdUpgrade() {
			return mHdUpgrade;
		}

		public ArrayList<ForcedItem> getForcedContent() {
			return mForcedContent;
		}
	}
}
