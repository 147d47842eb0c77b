package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for Video Cast Limitations.
 * 
 * @see Builder
 */
public class VideoCastLimitationsRequestV6 extends ApiRequest
{
	private String mCastTypeId;

	/**
	 * Initializes the request for Video Cast Limitations not via the Builder.
	 * 
	 * @param apiKey API Key needed to authorize the request
	 * @param appLanguage API Language required
	 * @param castTypeId Cast type id
	 */
	public VideoCastLimitationsRequestV6(String apiKey, String appLanguage, String castTypeId)
	{
		// This constructor is public, so the Builder's null checks can be bypassed.
		super(apiKey, appLanguage);
		mCastTypeId = castTypeId;
		// Forces GET, whatever method the superclass set.
		mRequestMethod = "GET";
	}

	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.CASTING_LIMITATIONS_V6.ordinal();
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
		// The id is formatted as a string even though VideoCastType.getId returns an int, so
		// callers convert it before calling setCastTypeId.
		builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_content_casting_limitations), mCastTypeId));

		return builder.toString();
	}

	/**
	 * Response for Video Cast Limitation.<br />
	 * <b>Json Data:</b>
	 * <ul>
	 * <li>{@link #CAST_MAX_QUALITY}
	 * </ul>
	 * 
	 * @see ApiResponse
	 */
	public static class Response extends ApiRequest.ApiResponse 
	{
		private static final String CAST_MAX_QUALITY = "maxQuality";

		private String maxQuality;

		public String getMaxQuality()
		{
			return maxQuality;
		}

		@Override
		protected void parseResponse(JSONObject jsonObject) throws JSONException
		{
			// No super.parseResponse call here. getString throws JSONException when maxQuality is
			// missing, and the value is stored exactly as received.
			maxQuality = jsonObject.getString(CAST_MAX_QUALITY);
		}
	}
	
	/**
	 * Builder to generate a request for Video Cast Limitations. <br />
	 * <b>Request Url Parameters</b>
	 * <ul>
	 * <li>castTypeId</li>
	 * </ul>
	 * 
	 * @see #setApiKey(String)
	 * @see #setAppLanguage(String)
	 * @see #setCastTypeId(String)
	 * @see #createCastLimitationsRequestV6()
	 */
	public static class Builder
	{
		private String mApiKey, mAppLanguage, mCastTypeId;

		/**
		 * API Key required to authorize the request
		 */
		public Builder setApiKey(String apiKey)
		{
			mApiKey = apiKey;
			return this;
		}

		/**
		 * API Language required
		 */
		public Builder setAppLanguage(String appLanguage)
		{
			mAppLanguage = appLanguage;
			return this;
		}

		/**
		 * Cast Type
		 * 
		 * @see VideoCastTypeRequestV6.Response.VideoCastType#getId()
		 */
		public Builder setCastTypeId(String castTypeId)
		{
			mCastTypeId = castTypeId;
			return this;
		}

		/**
		 * @see #setApiKey(String)
		 * @see #setAppLanguage(String)
		 * @see #setCastTypeId(String)
		 * @throws ApiRequestException
		 */
		public VideoCastLimitationsRequestV6 createCastLimitationsRequestV6() throws ApiRequestException
		{
			// Checks run in this order and the first missing value throws.
			if (mApiKey == null)
				throw new ApiRequestException("ApiKey cannot be null");

			if (mAppLanguage == null)
				throw new ApiRequestException("AppLang cannot be null");

			if (mCastTypeId == null)
				throw new ApiRequestException("CastTypeId cannot be null");

			return new VideoCastLimitationsRequestV6(mApiKey, mAppLanguage, mCastTypeId);
		}
	}
}
