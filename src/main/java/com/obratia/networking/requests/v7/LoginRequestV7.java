/*
 * Builds a POST login request for email and password, an access token or a Google OAuth token, and
 * parses the session, profile and subscription returned. Builder gathers the values, and
 * createLoginRequestV7 enforces which must be present before calling the private constructor. The
 * login type only chooses between two URL paths, while getPostBody sends every credential field in
 * one JSON object. Response reads the top-level session and account fields and builds nested
 * Profile and ActiveSubscription objects when present; all three classes are Serializable with
 * fixed serialVersionUIDs.
 */
package com.obratia.networking.requests.v7;

import android.os.Build;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestV7 extends ApiRequest
{
	private final String mEmail;
	private final String mPassword;
	private final String mImei;
	private String mOAuthToken;
	private String mHardwareId;
	private String mAccessToken;
	private String mDeviceModel;
	/**
	 * Not checked by the builder, so it may be null; generateHttpRequestUrl then treats the
	 * request as a non-Google login.
	 */
	private ServiceConstants.LogInType mLoginType;

	private LoginRequestV7(ServiceConstants.LogInType loginType, String apiKey, String appLanguage, String uuid, String deviceModel, String googleOAuthToken, String email, String password, String accessToken, String drmToken, String hardwareId)
	{
		super(apiKey, appLanguage);
		mRequestMethod = "POST";
		// The drm token goes in the "Token" header, not the body; every other value is written by
		// getPostBody.
		mHeaders.add(new Pair<>("Token", drmToken));
		this.mLoginType = loginType;
		mOAuthToken = googleOAuthToken;
		mEmail = email;
		mPassword = password;
		mAccessToken = accessToken;
		mHardwareId = hardwareId;
		mImei = uuid;
		mDeviceModel = deviceModel;
	}

	@Override
	public ApiResponse getResponse()
	{
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String baseUrl)
	{
		StringBuilder builder = new StringBuilder(BASE_V6_URL);
		// GOOGLE picks the Google login path resource and any other value, null included, picks
		// the standard one; for example, a builder that never called setLoginType yields the
		// standard path.
		if (mLoginType == ServiceConstants.LogInType.GOOGLE)
		{
			builder.append(APPLICATION_CONTEXT.getString(R.string.v7_login_request_string_google));
		}
		else
		{
			builder.append(APPLICATION_CONTEXT.getString(R.string.v7_login_request_string));
		}
		return builder.toString();
	}

	@Override
	public int getRequestType()
	{
		// Shares LOGIN_V7 with LoginGoogleRequestV7, so both kinds of login report the same
		// request type.
		return ServiceConstants.ApiRequestCode.LOGIN_V7.ordinal();
	}

	@Override
	public String getPostBody()
	{
		// All eight fields go into one object, and put removes a key when given null, so for an
		// email login without an access token the "accessToken" key is absent rather than null.
		JSONObject postObject = new JSONObject();
		try
		{
			postObject.put("deviceIdentifier", mImei);
			postObject.put("deviceModel", mDeviceModel);
			postObject.put("softwareVersion", Build.VERSION.RELEASE);
			postObject.put("oAuthToken", mOAuthToken);
			postObject.put("email", mEmail);
			postObject.put("password", mPassword);
			postObject.put("accessToken", mAccessToken);
			postObject.put("hardwareId", mHardwareId);
		}
		catch (JSONException e)
		{
			// Only logged; the body built so far is still returned.
			e.printStackTrace();
		}

		return postObject.toString();
	}

	public static class Builder
	{
		/**
		 * Setters only store values and every check happens in createLoginRequestV7, so the order
		 * of setter calls does not matter.
		 */
		private ServiceConstants.LogInType mLoginType;
		private String mApiKey;
		private String mAppLanguage;
		private String mDrmToken;
		private String mUuid;
		private String mDeviceModel;
		private String mOAuthToken;
		private String mEmail;
		private String mPassword;
		private String mAccessToken;
		private String mHardwareId;

		public Builder setLoginType(ServiceConstants.LogInType loginType)
		{
			mLoginType = loginType;
			return this;
		}

		public Builder setApiKey(String apiKey)
		{
			mApiKey = apiKey;
			return this;
		}

		public Builder setAppLanguage(String appLanguage)
		{
			mAppLanguage = appLanguage;
			return this;
		}

		public Builder setDrmInfoToken(String drmToken)
		{
			mDrmToken = drmToken;
			return this;
		}

		public Builder setUuid(String uuid)
		{
			mUuid = uuid;
			return this;
		}

		public Builder setDeviceModel(String deviceModel)
		{
			mDeviceModel = deviceModel;
			return this;
		}

		public Builder setOAuthToken(String oAuthToken)
		{
			mOAuthToken = oAuthToken;
			return this;
		}

		public Builder setEmail(String email)
		{
			mEmail = email;
			return this;
		}

		public Builder setPassword(String password)
		{
			mPassword = password;
			return this;
		}

		public Builder setAccessToken(String accessToken)
		{
			mAccessToken = accessToken;
			return this;
		}

		public Builder setHardwareId(String hardwareId)
		{
			mHardwareId = hardwareId;
			return this;
		}

		public LoginRequestV7 createLoginRequestV7() throws ApiRequestException
		{
			// Checks run in this order and the first failing one throws, so a builder missing both
			// the api key and the uuid reports only the api key.
			if(mApiKey == null)
			{
				throw new ApiRequestException("ApiKey cannot be null");
			}
			if(mAppLanguage == null)
			{
				throw new ApiRequestException("AppLang cannot be null");
			}
			if(mDrmToken == null)
			{
				throw new ApiRequestException("DrmToken(Token) cannot be null");
			}
			if(mUuid == null)
			{
				throw new ApiRequestException("UUID cannot be null");
			}
			if(mDeviceModel == null)
			{
				throw new ApiRequestException("DeviceModel cannot be null");
			}
			if(mHardwareId == null)
			{
				throw new ApiRequestException("HardwareId cannot be null");
			}

			// A non-null access token alone is enough; otherwise both email and password are
			// needed. For example, a null access token with an email but no password throws, while
			// a set access token with no email passes. The OAuth token and login type are never
			// checked.
			if(mAccessToken == null)
			{// If no accessToken, then we will be logging in using email/password. Enforce non-null login credentials.
				if(mEmail == null || mPassword == null)
				{
					throw new ApiRequestException("Email and Password cannot be null if AccessToken is also null");
				}
			}

			return new LoginRequestV7(mLoginType, mApiKey, mAppLanguage, mUuid, mDeviceModel, mOAuthToken, mEmail, mPassword, mAccessToken, mDrmToken, mHardwareId);
		}
	}

	public static class Response extends ApiResponse implements Serializable
	{
		/**
		 * Changing this id makes previously serialized Response objects fail to deserialize; the
		 * nested classes carry their own ids for the same reason.
		 */
		private static final long serialVersionUID = -8064339841424209108L;

		private static final String SESSION_ID_KEY = "session";
		private static final String SESSION_EXPIRY_KEY = "sessionExpiry";
		private static final String REFRESH_TOKEN_KEY = "refreshToken";

		private static final String PROFILE_KEY = "profile";
		private static final String CONSUMER_ID_KEY = "consumerId";
		private static final String CONSUMER_DEVICE_ID_KEY = "consumerDeviceId";
		private static final String ACTIVE_SUBSCRIPTION_KEY = "activeSubscription";
		private static final String TEMPORARY_PASSWORD_CODE_KEY="temporaryPasswordCode";
		private static final String SUB_ACCOUNT_KEY="subAccount";

		private String mSessionId;
		private String mSessionExpiry;
		private String mRefreshToken;
		private int mConsumerId;
		private int mConsumerDeviceId;
		private String mTemporaryPasswordCode;
		private boolean mIsSubAccount;

		private Profile mProfile;
		private ActiveSubscription mActiveSubscription;

		@Override
		protected void parseResponse(JSONObject response) throws JSONException
		{
			// The opt getters never throw: missing keys give an empty string, 0 or false, so a
			// reply with no "session" still parses and getSession returns an empty string.
			mSessionId = response.optString(SESSION_ID_KEY);
			mSessionExpiry = response.optString(SESSION_EXPIRY_KEY);
			mRefreshToken = response.optString(REFRESH_TOKEN_KEY);
			mConsumerId = response.optInt(CONSUMER_ID_KEY);
			mConsumerDeviceId = response.optInt(CONSUMER_DEVICE_ID_KEY);
			mTemporaryPasswordCode = response.optString(TEMPORARY_PASSWORD_CODE_KEY);
			mIsSubAccount=response.optBoolean(SUB_ACCOUNT_KEY);
			// optJSONObject returns null for a missing key or a non-object value, and the checks
			// below then leave the profile or subscription null.
			JSONObject profileObject = response.optJSONObject(PROFILE_KEY);
			JSONObject activeSubscriptionObject = response.optJSONObject(ACTIVE_SUBSCRIPTION_KEY);

			if(profileObject != null)
			{
				// Profile and ActiveSubscription declare JSONException, which parseResponse passes
				// on to its caller.
				mProfile = new Profile(profileObject);
			}

			if(activeSubscriptionObject != null)
			{
				mActiveSubscription = new ActiveSubscription(activeSubscriptionObject);
			}
		}

		public String getSession()
		{
			return mSessionId;
		}

		public String getSessionExpiry()
		{
			return mSessionExpiry;
		}

		public String getRefreshToken()
		{
			return mRefreshToken;
		}

		/**
		 * Null when the reply had no "profile" object; getActiveSubscription behaves the same way
		 * for "activeSubscription".
		 */
		public Profile getProfile()
		{
			return mProfile;
		}

		public int getConsumerId()
		{
			return mConsumerId;
		}

		public int getConsumerDeviceId()
		{
			return mConsumerDeviceId;
		}

		public ActiveSubscription getActiveSubscription()
		{
			return mActiveSubscription;
		}

		public String getTemporaryPasswordCode()
		{
			return mTemporaryPasswordCode;
		}

		/**
		 * False both when the reply says false and when "subAccount" is absent.
		 */
		public boolean getIsSubAccount()
		{
			return mIsSubAccount;
		}

		/**
		 * Must stay Serializable because Response holds it as a field, and a non-serializable
		 * field would make serializing a Response fail.
		 */
		public static class Profile implements Serializable
		{
			private static final long serialVersionUID = -7572916444991505128L;

			private static final String ID_KEY = "id";
			private static final String NAME_KEY = "name";
			private static final String AVATAR_IMAGE_KEY = "avatarImage";
			private static final String IS_KIDS_KEY = "isKids";
			private static final String HAS_PIN_KEY = "hasPin";
			private static final String EXPIRY_DATE_KEY = "expiryDate";

			private String mId;
			private String mName;
			private String mAvatarImage;
			private boolean mIsKids;
			private boolean mHasPin;
			private String mExpiryDate;

			public Profile(JSONObject profileObject) throws JSONException
			{
				mId = Utility.parseJSONString(profileObject, ID_KEY);
				mName = Utility.parseJSONString(profileObject, NAME_KEY);
				mAvatarImage = Utility.parseJSONString(profileObject, AVATAR_IMAGE_KEY);
				// optBoolean yields false for a missing key, so an absent "isKids" or "hasPin"
				// reads as false.
				mIsKids = profileObject.optBoolean(IS_KIDS_KEY);
				mHasPin = profileObject.optBoolean(HAS_PIN_KEY);
				mExpiryDate = Utility.parseJSONString(profileObject, EXPIRY_DATE_KEY);
			}

			public String getId()
			{
				return mId;
			}

			public String getName()
			{
				return mName;
			}

			public String getAvatarImage()
			{
				return mAvatarImage;
			}

			public boolean getIsKids()
			{
				return mIsKids;
			}

			public boolean getHasPin()
			{
				return mHasPin;
			}

			public String getExpiryDate()
			{
				return mExpiryDate;
			}
		}

		/**
		 * Serializable for the same reason as Profile: Response holds it as a field.
		 */
		public static class ActiveSubscription implements Serializable
		{
			private static final long serialVersionUID = 9068478303057823700L;

			private static final String START_DATE_KEY = "startDate";
			private static final String END_DATE_KEY = "endDate";
			private static final String IS_CANCELLED_KEY = "isCancelled";
			private static final String CONTENT_BUNDLE_KEY = "contentBundle";

			private String mStartDate;
			private String mEndDate;
			private boolean mIsCancelled;
			private String mContentBundle;

			public ActiveSubscription(JSONObject activeSubscriptionObject) throws JSONException
			{
				mStartDate = Utility.parseJSONString(activeSubscriptionObject, START_DATE_KEY);
				mEndDate = Utility.parseJSONString(activeSubscriptionObject, END_DATE_KEY);
				// A missing "isCancelled" reads as false.
				mIsCancelled = activeSubscriptionObject.optBoolean(IS_CANCELLED_KEY);
				mContentBundle = Utility.parseJSONString(activeSubscriptionObject, CONTENT_BUNDLE_KEY);
			}

			public String getStartDate()
			{
				return mStartDate;
			}

			public String getEndDate()
			{
				return mEndDate;
			}

			public boolean getIsCancelled()
			{
				return mIsCancelled;
			}

			public String getContentBundle()
			{
				return mContentBundle;
			}
		}
	}
}
