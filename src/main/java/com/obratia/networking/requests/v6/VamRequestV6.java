package com.obratia.networking.requests.v6;

import android.util.Pair;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v6.VAMItem;
import com.obratia.networking.requests.ApiRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for VAM items.
 * 
 * @see Builder
 */
public class VamRequestV6 extends ApiRequest
{
	private int mParentProductId;
	private int mStreamType;
	
	/**
	 * Initializes a request for VAM not via the Builder.
	 * @param apiKey API Key needed to authorize the request
	 * @param appLanguage API Language required
	 * @param sessionToken Session Token needed to authorize the request
	 * @param parentProductId Product ID required
	 * @param streamType Stream type required
	 */
	public VamRequestV6(String apiKey, String appLanguage, String sessionToken, int parentProductId, int streamType)
	{
		// This constructor is public, so callers can bypass the Builder, and then no null or range
		// checks apply.
		super(apiKey, appLanguage);
		
		mParentProductId = parentProductId;
		mStreamType = streamType;
		// The session token travels as a "Session" header; generateHttpRequestUrl does not use its
		// own sessionToken argument.
		mHeaders.add(new Pair<String, String>("Session", sessionToken));
	}

	@Override
	public ApiResponse getResponse()
	{
		return new Response();
	}

	@Override
	public String generateHttpRequestUrl(String sessionToken) throws ApiRequestException
	{
		StringBuilder builder = new StringBuilder(BASE_V6_URL);
		// Locale.ENGLISH keeps both ids in ASCII digits. They fill the resource format as parent
		// product id, then stream type.
		builder.append(String.format(Locale.ENGLISH, APPLICATION_CONTEXT.getString(R.string.v6_vam_request_string), mParentProductId, mStreamType));
		return builder.toString();
	}

	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.VAM_REQUEST_V6.ordinal();
	}
	
	/**
	 * Response for VAM. <br />
	 * <b>Json Data:</b>
	 * <ul>
	 * <li>{@link #VAM_KEY}
	 * </ul>
	 * 
	 * @see ApiResponse
	 */
	public static class Response extends ApiRequest.ApiResponse
	{
		private static final String VAM_KEY = "vam";
		
		private ArrayList<VAMItem> mVAMItems;
		
		public Response()
		{
			// The list is created here rather than in parseResponse, so getVAMItems never returns
			// null, even before parsing.
			mVAMItems = new ArrayList<>();
		}
		@Override
		protected void parseResponse(JSONObject jsonObject) throws JSONException
		{
			super.parseResponse(jsonObject);
			
			// A missing vam array leaves the list empty instead of failing the parse.
			JSONArray itemsArray = jsonObject.optJSONArray(VAM_KEY);
			
			if (itemsArray != null)
			{
				for (int i = 0; i < itemsArray.length(); ++i)
				{
					JSONObject temp = itemsArray.optJSONObject(i);
					VAMItem item = new VAMItem(temp);
					mVAMItems.add(item);
				}
			}
		}
		
		public ArrayList<VAMItem> getVAMItems()
		{
			return  mVAMItems;
		}
	}
	
	/**
	 * Builder to generate a Vam request. <br />
	 * <b>Request Url Parameters:</b>
	 * <ul>
	 * <li>parentProductId</li>
	 * <li>streamType</li>
	 * </ul>
	 * 
	 * @see #setApiKey(String)
	 * @see #setSession(String)
	 * @see #setAppLanguage(String)
	 * @see #setParentProductId(int)
	 * @see #setStreamType(int)
	 * @see #createVamRequestV6()
	 */
	public static class Builder
	{
		private String mApiKey, mSession, mAppLanguage;
		/**
		 * Both start at Integer.MIN_VALUE so an unset value fails the non-negative checks below.
		 */
		private int mParentProductId = Integer.MIN_VALUE, mStreamType = Integer.MIN_VALUE;
		
		/**
		 * API Key required to authorize the request
		 */
		public Builder setApiKey(String apiKey)
		{
			mApiKey = apiKey;
			return this;
		}
		
		/**
		 * Session required to authorize the request
		 */
		public Builder setSession(String session)
		{
			mSession = session;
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
		 * Parent Product Id. Used to identify media content.
		 */
		public Builder setParentProductId(int parentProductId)
		{
			mParentProductId = parentProductId;
			return this;
		}
		
		/**
		 * Stream type required
		 */
		public Builder setStreamType(int streamType)
		{
			mStreamType = streamType;
			return this;
		}
		
		/**
		 * @see #setApiKey(String)
		 * @see #setSession(String)
		 * @see #setAppLanguage(String)
		 * @see #setParentProductId(int)
		 * @see #setStreamType(int)
		 * @throws ApiRequestException
		 */
		public VamRequestV6 createVamRequestV6() throws ApiRequestException
		{
			if (mApiKey == null)
				throw new ApiRequestException("ApiKey cannot be null");

			if (mSession == null)
				throw new ApiRequestException("Session cannot be null");

			if (mAppLanguage == null)
				throw new ApiRequestException("AppLang cannot be null");

			// Zero is accepted for both ids; only negative or unset values throw.
			if (mParentProductId < 0)
				throw new ApiRequestException("ParentProductId must be greater than or equal to 0");

			if (mStreamType < 0)
				throw new ApiRequestException("StreamType must be greater than or equal to 0");

			return new VamRequestV6(mApiKey, mAppLanguage, mSession, mParentProductId, mStreamType);
		}
	}
}
