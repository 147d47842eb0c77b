package com.obratia.networking.requests.v6;

import com.obratia.networking.R;
import com.obratia.networking.ServiceConstants;
import com.obratia.networking.requests.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for Video Cast types.
 * 
 * @see Builder
 */
public class VideoCastTypeRequestV6 extends ApiRequest
{
	/**
	 * Initializes request for Video Cast not via the Builder.
	 * @param apiKey API Key needed to authorize the request
	 * @param appLanguage API Language required
	 */
	public VideoCastTypeRequestV6(String apiKey, String appLanguage)
	{
		super(apiKey, appLanguage);
		
		// Forces GET, whatever method the superclass set.
		mRequestMethod = "GET";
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
		// The path is fixed and takes no format arguments.
		builder.append(APPLICATION_CONTEXT.getString(R.string.v6_content_casting));
		
		return builder.toString();
	}
	
	@Override
	public int getRequestType()
	{
		return ServiceConstants.ApiRequestCode.CASTING_V6.ordinal();
	}
	
	/**
	 * Response for Video Cast. <br />
	 * Json data:
	 * <ul>
	 * <li>{@link #CAST_TYPES_KEY}
	 * </ul>
	 * 
	 * @see ApiResponse
	 */
	public static class Response extends ApiRequest.ApiResponse
	{
		private static final String CAST_TYPES_KEY = "castTypes";
		
		private ArrayList<VideoCastType> mVideoCastTypes;
		
		public Response()
		{
			// The list is created in the constructor, so getCastTypes never returns null and stays
			// empty when castTypes is absent.
			mVideoCastTypes = new ArrayList<>();
		}
		
		public ArrayList<VideoCastType> getCastTypes()
		{
			return mVideoCastTypes;
		}
		
		@Override
		protected void parseResponse(JSONObject jsonObject) throws JSONException
		{
			
	        // A missing array is tolerated, but getJSONObject below throws if any element is not
	        // an object, which aborts the whole parse.
	        JSONArray castTypes = jsonObject.optJSONArray(CAST_TYPES_KEY);
			
			if (castTypes != null)
			{
				for(int i=0; i < castTypes.length(); ++i)
				{
					JSONObject object = castTypes.getJSONObject(i);
					VideoCastType castType = new VideoCastType(object);
					mVideoCastTypes.add(castType);
				}
			}
		}
		
		/**
		 * There is no explicit serialVersionUID, so the default is derived from the class and
		 * changing its fields breaks reading instances serialized earlier.
		 */
		public static class VideoCastType implements Serializable
		{
			private static final String CAST_TYPE_NAME = "name";
			private static final String CAST_TYPE_ID = "id";
			
			int mId;
			String mName;
			
			public VideoCastType(JSONObject object) throws JSONException
			{
				// Both id and name are required; a missing or mistyped key throws JSONException
				// and ends the whole response parse.
				mId = object.getInt(CAST_TYPE_ID);
				mName = object.getString(CAST_TYPE_NAME);
			}
			
			public int getId()
			{
				return  mId;
			}
			
			public String getName()
			{
				return mName;
			}
		}
	}
	
	/**
	 * Builder to generate a request for Video Cast. <br />
	 * 
	 * @see #setApiKey(String)
	 * @see #setAppLanguage(String)
	 * @see #createCastingRequestV6()
	 */
	public static class Builder
	{
		private String mApiKey, mAppLanguage;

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
		 * @see #setApiKey(String)
		 * @see #setAppLanguage(String)
		 * @throws ApiRequestException
		 */
		public VideoCastTypeRequestV6 createCastingRequestV6() throws ApiRequestException
		{
			// The first missing value throws; an empty string passes.
			if (mApiKey == null)
				throw new ApiRequestException("ApiKey cannot be null");
			
			else if (mAppLanguage == null)
				throw new ApiRequestException("AppLang cannot be null");
			else
				return new VideoCastTypeRequestV6(mApiKey, mAppLanguage);
		}
	}
}
