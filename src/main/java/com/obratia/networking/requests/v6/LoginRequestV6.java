/*
 * Builds the V6 login call as a POST and parses the reply into session, account, profile and
 * subscription data. The Builder checks the required fields, and the private constructor then
 * stores them and adds the DRM token as a "Token" header. generateHttpRequestUrl chooses the
 * Google path or the standard path by login type, and getPostBody serialises the device details
 * and credentials into JSON. Response reads each top-level field with an opt getter, so missing
 * fields fall back to defaults. It builds Profile and ActiveSubscription only when their objects
 * are present, and all three result classes implement Serializable.
 */
package com.obratia.networking.requests.v6;

import android.os.Build;
import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom JSON request for the service API to log in
 *
 */
public class LoginRequestV6 extends ApiRequest {

	/**
	 * Only used to choose the URL path; the login type is never written into the POST body.
	 */
	private ServiceConstants.LogInType mLoginType;
	private String mOAuthToken;
	private final String mEmail;
	private final String mPassword;
	private String mAccessToken;
    private String mDrmToken;
    private String mDeviceModel;
    private final String mImei;

    /**
	 * Builds the V6 login request
	 * @param loginType 	     The type of login being performed
	 * @param apiKey 	     The service API key
	 * @param language 	     The language code
	 * @param uuid 			 The IMEI of the device used for the login
	 * @param deviceModel    The model name/number of the device used for the login
	 * @param oAuthToken	 The GPlus login Auth-Token
	 * @param email		 	 The email linked to a user's account
	 * @param password	 	 The password for the corresponding email account
	 * @param drmToken	 	 The DRM token, sent as the "Token" header
	 * @param accessToken 	 The GPlus login Access-Token
	 */
	private LoginRequestV6(ServiceConstants.LogInType loginType, String apiKey, String language, String uuid, String deviceModel, String oAuthToken, String email, String password, String drmToken, String accessToken) {
		super(apiKey, language);
		// Switches the inherited request method to POST; getPostBody below supplies the body.
		mRequestMethod = "POST";
		
		// The header is added once, at construction, and the Builder guarantees that drmToken is
		// not null.
		this.mHeaders.add(new Pair<>("Token", drmToken));
		this.mLoginType = loginType;
		this.mOAuthToken = oAuthToken;
		this.mEmail = email;
		this.mPassword = password;
		this.mAccessToken = accessToken;
		this.mDrmToken = drmToken;
		// The value set through setUuid is stored here and sent in the body as deviceIdentifier.
		this.mImei = uuid;
		this.mDeviceModel = deviceModel;
	}

	@Override
	public ApiResponse getResponse() {
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String apiKey) {
		StringBuilder sb = new StringBuilder(BASE_V6_URL);
		// GOOGLE selects the Google path, and every other login type uses the standard one. The
		// Builder rejects a null type, so this branch always has a value to compare.
		if(mLoginType == ServiceConstants.LogInType.GOOGLE) {
			sb.append(APPLICATION_CONTEXT.getString(R.string.v6_login_request_string_google));
		}
		else {
			sb.append(APPLICATION_CONTEXT.getString(R.string.v6_login_request_string));
		}
		return sb.toString();
	}

	@Override
	public String getPostBody() {
		JSONObject requestObj = new JSONObject();
		try {
			// JSONObject.put with a null value removes the key instead of storing it. For example,
			// a login built with an access token but no email or password sends no email or
			// password keys at all.
			requestObj.put("deviceIdentifier", mImei);
			requestObj.put("deviceModel", mDeviceModel);
			// The OS release string is read each time the body is built, not when the request is
			// constructed.
			requestObj.put("softwareVersion", Build.VERSION.RELEASE);
			requestObj.put("oAuthToken", mOAuthToken);
			requestObj.put("email", mEmail);
			requestObj.put("password", mPassword);
			requestObj.put("accessToken", mAccessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return requestObj.toString();
	}

	@Override
	public int getRequestType() {
		// Like the other requests, this uses the ordinal of its ApiRequestCode constant, which
		// depends on the enum's order.
		return ServiceConstants.ApiRequestCode.LOGIN_V6.ordinal();
	}

	public static class Response extends ApiResponse implements Serializable {

		/**
		 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to
		 * the class.
		 */
		private static final long serialVersionUID = -8064339841424209108L;
		private static final String SESSION_ID_KEY = "session";
        private static final String SESSION_EXPIRY_KEY = "sessionExpiry";
        private static final String REFRESH_TOKEN_KEY = "refreshToken";
		private static final String PROFILE_KEY = "profile";
		private static final String ACTIVE_SUBSCRIPTION_KEY = "activeSubscription";
		private static final String CONSUMER_ID_KEY = "consumerId";
		private static final String CONSUMER_DEVICE_ID_KEY = "consumerDeviceId";
		private static final String SUB_ACCOUNT_KEY = "subAccount";
		private static final String TEMPORARY_PASSWORD_CODE_KEY = "temporaryPasswordCode";

		private String mSessionId;
        private String mSessionExpiry;
        private String mRefreshToken;
		private Profile mProfile; // null if the response has no profile
		/**
		 * optInt gives 0 when the key is absent or not numeric, so a 0 here can mean the field was
		 * missing.
		 */
		private int mConsumerId;
		private int mConsumerDeviceId;
		private ActiveSubscription mActiveSubscription; // null if the response has no active subscription
		private String mTemporaryPasswordCode;
		private boolean mIsSubAccount;

		public Response() {

		}

		@Override
		protected void parseResponse(JSONObject response) throws JSONException {
			// optString yields an empty string rather than null for a missing key, so these
			// session fields are never null after parsing; optBoolean gives false when the key is
			// missing.
			mSessionId = response.optString(SESSION_ID_KEY);
			mSessionExpiry = response.optString(SESSION_EXPIRY_KEY);
			mRefreshToken = response.optString(REFRESH_TOKEN_KEY);
			mConsumerId = response.optInt(CONSUMER_ID_KEY);
			mConsumerDeviceId = response.optInt(CONSUMER_DEVICE_ID_KEY);
			mTemporaryPasswordCode = response.optString(TEMPORARY_PASSWORD_CODE_KEY);
			mIsSubAccount = response.optBoolean(SUB_ACCOUNT_KEY);

			// optJSONObject returns null when the key is absent or not an object; mProfile and
			// mActiveSubscription then stay null.
			JSONObject profileObj = response.optJSONObject(PROFILE_KEY);
			JSONObject activeSubscriptionObj = response.optJSONObject(ACTIVE_SUBSCRIPTION_KEY);

			if(profileObj != null) {
				mProfile = new Profile(profileObj);
			}
			if(activeSubscriptionObj != null) {
				mActiveSubscription = new ActiveSubscription(activeSubscriptionObj);
			}
		}

		public String getSession() {
			return mSessionId;
		}
		public String getSessionExpiry () { return mSessionExpiry; }
		public String getRefreshToken() { return mRefreshToken; }
		public Profile getProfile() {
			return mProfile;
		}
		public int getConsumerId() {
			return mConsumerId;
		}
		public int getConsumerDeviceId() {
			return mConsumerDeviceId;
		}
		public ActiveSubscription getActiveSubscription() {
			return mActiveSubscription;
		}
		public String getTemporaryPasswordCode() {return mTemporaryPasswordCode; }
		public boolean getIsSubAccount () { return mIsSubAccount; }

		/**
		 * Profile holds the user's profile from the login reply. Its string fields go through
		 * Utility.parseJSONString, and its flags are read with optBoolean.
		 */
		public static class Profile implements Serializable {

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
	
			public Profile(JSONObject profileObj) throws JSONException {
				mId = Utility.parseJSONString(profileObj, ID_KEY);
				mName = Utility.parseJSONString(profileObj, NAME_KEY);
                mAvatarImage = Utility.parseJSONString(profileObj, AVATAR_IMAGE_KEY);
				// optBoolean defaults to false, so a profile without isKids or hasPin is treated
				// as a non-kids profile with no PIN.
				mIsKids = profileObj.optBoolean(IS_KIDS_KEY);
				mHasPin = profileObj.optBoolean(HAS_PIN_KEY);
				mExpiryDate = Utility.parseJSONString(profileObj, EXPIRY_DATE_KEY);
			}
	
			public String getId() {
				return mId;
			}
			public String getName() {
				return mName;
			}
            public String getAvatarImage() { return mAvatarImage; }
			public boolean getIsKids() {
				return mIsKids;
			}
			public boolean getHasPin () { return mHasPin; }
			public String getExpiryDate () { return mExpiryDate; }
		}

		/**
		 * ActiveSubscription holds the subscription dates, the cancellation flag and the content
		 * bundle. Its strings are read the same way as Profile's.
		 */
		public static class ActiveSubscription implements Serializable {

			private static final long serialVersionUID = 9068478303057823700L;
			private static final String START_DATE_KEY = "startDate";
			private static final String END_DATE_KEY = "endDate";
			private static final String IS_CANCELLED_KEY = "isCancelled";
			private static final String CONTENT_BUNDLE_KEY = "contentBundle";

			private String mStartDate;
			private String mEndDate;
			private boolean mIsCancelled;
			private String mContentBundle;

			public ActiveSubscription(JSONObject subscriptionObj) throws JSONException {
				mStartDate = Utility.parseJSONString(subscriptionObj, START_DATE_KEY);
				mEndDate = Utility.parseJSONString(subscriptionObj, END_DATE_KEY);
				// A missing isCancelled reads as false, that is, not cancelled.
				mIsCancelled = subscriptionObj.optBoolean(IS_CANCELLED_KEY);
				mContentBundle = Utility.parseJSONString(subscriptionObj, CONTENT_BUNDLE_KEY);
			}

			public String getStartDate() {
				return mStartDate;
			}
			public String getEndDate() {
				return mEndDate;
			}
			public boolean getIsCancelled() {
				return mIsCancelled;
			}
            public String getContentBundle() { return mContentBundle; }

		}

	}

	/**
	 * Builder class to construct the parameters to the login request
	 *
	 */
	public static class Builder {
		/**
		 * All fields start as null; each setter returns this so that calls can be chained before
		 * createLoginRequestV6.
		 */
		private ServiceConstants.LogInType mLoginType;
		private String mApiKey;
		private String mAppLanguage;
		private String mDeviceModel;
		private String mUuid;
		private String mOAuthToken;
		private String mEmail;
        private String mPassword;
        private String mAccessToken;
        private String mDrmInfoToken;

		public Builder() {

		}

		public Builder setLoginType(ServiceConstants.LogInType loginType) {
			this.mLoginType = loginType;
			return this;
		}
		public Builder setApiKey(String apiKey) {
			this.mApiKey = apiKey;
			return this;
		}
		public Builder setAppLanguage(String language) {
			this.mAppLanguage = language;
			return this;
		}
		public Builder setUuid(String uuid) {
			this.mUuid = uuid;
			return this;
		}
		public Builder setDeviceModel(String deviceModel) {
			this.mDeviceModel = deviceModel;
			return this;
		}
		public Builder setOAuthToken(String oAuthToken) {
			this.mOAuthToken = oAuthToken;
			return this;
		}
		public Builder setEmail(String email) {
			this.mEmail = email;
			return this;
		}
        public Builder setPassword(String password) {
            this.mPassword = password;
            return this;
        }
        public Builder setAccessToken(String accessToken) {
            this.mAccessToken = accessToken;
            return this;
        }
        public Builder setDrmInfoToken(String drmInfoToken) {
            this.mDrmInfoToken = drmInfoToken;
            return this;
        }


		/**
		 * Construct and return the login request with the given parameters
		 * @return	  The LoginRequestV6 with the given parameters
		 * @throws ApiRequestException Thrown if invalid or missing parameters are found
		 */
		public LoginRequestV6 createLoginRequestV6() throws ApiRequestException
		{
			// The checks run in order, and only the first failure is reported as an
			// ApiRequestException.
			if(mApiKey == null) {
				throw new ApiRequestException("ApiKey cannot be null");
			}
			if(mAppLanguage == null) {
				throw new ApiRequestException("AppLang cannot be null");
			}
			if(mUuid == null) {
				throw new ApiRequestException("UUID cannot be null");
			}
			if(mDeviceModel == null) {
				throw new ApiRequestException("DeviceModel cannot be null");
			}
			if(mUuid == null) {
				throw new ApiRequestException("UUID cannot be null");
			}
            if(mDrmInfoToken == null) {
                throw new ApiRequestException("DrmInfoToken cannot be null");
            }
			// Either an access token or both email and password must be given. For example, an
			// access token with no email passes, but a missing access token with an email and no
			// password throws. The OAuth token is never checked.
			if(mAccessToken == null) {
				if(mEmail == null || mPassword == null) {
					throw new ApiRequestException("Email and Password cannot be null if AccessToken is also null");
				}
			}
			// The login type is checked after the credentials, so a builder missing both reports
			// the credential error first.
			if(mLoginType == null) {
				throw new ApiRequestException("LoginType cannot be null");
			}

			// The argument order differs from the field order. uuid comes right after the
			// language, and the DRM token is passed before the access token, matching the
			// constructor's parameters.
			LoginRequestV6 request = new LoginRequestV6(mLoginType, mApiKey, mAppLanguage, mUuid, mDeviceModel, mOAuthToken, mEmail, mPassword, mDrmInfoToken, mAccessToken);
			return request;
		}
	}
}
