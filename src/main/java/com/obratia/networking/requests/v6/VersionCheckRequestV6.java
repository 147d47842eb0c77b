package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for Version Check.
 * 
 * @see Builder
 */
public class VersionCheckRequestV6 extends ApiRequest
{
	private String mOSVersion, mAppVersion;

	/**
	 * Intialize the request for Version Check not via the Builder.
	 * @param apiKey API Key needed to authorize the request
	 * @param osVersion OSVersion
	 * @param appVersion APPVersion
	 */
	private VersionCheckRequestV6(String apiKey, String osVersion, String appVersion)
	{		
		mOSVersion = osVersion;
		mAppVersion = appVersion;
		
		// There is no super(apiKey, appLanguage) call. mHeaders is replaced with a fresh list, so
		// only these three headers are sent and no app language is included.
		mHeaders = new ArrayList<>();
		mHeaders.add(new Pair<String, String>("ApiKey", apiKey));
		mHeaders.add(new Pair<String, String>("accept", "application/json"));
		mHeaders.add(new Pair<String, String>("Content-Type", "application/json"));
	}
	
	@Override
	public ApiResponse getResponse()
	{
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String sessionToken)
	{
		StringBuilder builder = new StringBuilder(BASE_V6_URL);
		// The arguments fill the resource format as OS version, then app version.
		builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_version_check_request_string), mOSVersion, mAppVersion));
		
		return builder.toString();
	}
	
	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.VERSION_CHECK_V6.ordinal();
	}
	
	/**
	 * Response for Version Check. <br />
	 * <b>Json Data:</b>
	 * <ul>
	 * <li>{@link #APP_VERSION_KEY}
	 * <li>{@link #OS_VERSION_KEY}
	 * <li>{@link #CLEAR_CACHE_KEY}
	 * </ul>
	 * 
	 * @see ApiResponse
	 */
	public static class Response extends ApiRequest.ApiResponse
	{
		private static final String APP_VERSION_KEY = "appVersion";
		private static final String OS_VERSION_KEY = "osVersion";
		private static final String CLEAR_CACHE_KEY = "clearCache";
		
		private int mAppVersion, mOSVersion;
		private boolean mClearCache;
		
		@Override
		protected void parseResponse(JSONObject jsonObject) throws JSONException
		{
			// getInt throws JSONException when appVersion or osVersion is missing; clearCache
			// falls back to false.
			mAppVersion = jsonObject.getInt(APP_VERSION_KEY);
			mOSVersion = jsonObject.getInt(OS_VERSION_KEY);
			mClearCache = jsonObject.optBoolean(CLEAR_CACHE_KEY);
		}
		
		public int getAppVersion()
		{
			return mAppVersion;
		}
		
		public boolean isNewVersionAvailable()
		{
			// Any status above 1 counts as available; for example, 2 is available but not
			// required.
			if(mAppVersion > 1)
				return true;
			else
				return false;
		}
		
		public boolean isNewVersionRequired()
		{
			// Only exactly 3 marks the update as required, and 3 also reports it as available.
			if(mAppVersion == 3)
				return true;
			else
				return false;
		}
		
		public int getOSVersionStatus()
		{
			return mOSVersion;
		}
		
		public boolean getClearCache(){
			return mClearCache;
		}
	}
	
	/**
	 * Builder to generate a request for Version Check. <br />
	 * <b>Request Url Parameters:</b>
	 * <ul>
	 * <li>appVersion</li>
	 * <li>osVersion</li>
	 * </ul>
	 * @see #setApiKey(String)
	 * @see #setOSVersion(String)
	 * @see #setAppVersion(String) 
	 * @see #createVersionCheckRequestV7()
	 */
	public static class Builder
	{
		private String mApiKey;
		private String mOSVersion;
        private String mAppVersion;

		/**
		 * API Key required to authorize the request
		 */
		public Builder setApiKey(String apiKey)
		{
			mApiKey = apiKey;
			return this;
		}

		/**
		 * OS Version required
		 */
		public Builder setOSVersion(String osVersion)
		{
			mOSVersion = osVersion;
			return this;
		}

		/**
		 * App Version required
		 */
		public Builder setAppVersion(String appVersion)
        {
            mAppVersion = appVersion;
            return this;
        }

		/**
		 * @see #setApiKey(String)
		 * @see #setOSVersion(String)
		 * @throws ApiRequestException
		 */
		public VersionCheckRequestV6 createVersionCheckRequestV7() throws ApiRequestException
		{
			// Checks run in this order and the first missing value throws; an empty version string
			// passes.
			if (mApiKey == null)
				throw new ApiRequestException("ApiKey cannot be null");

			if (mAppVersion == null)
				throw new ApiRequestException("AppVersion cannot be null");

			if (mOSVersion == null)
				throw new ApiRequestException("OSVersion cannot be null");

			
			return new VersionCheckRequestV6(mApiKey, mOSVersion, mAppVersion);
		}
	}
}
